package d.b.g;

/**
 * Stand-in for protobuf-lite's ExtensionRegistryLite: only passed along, never asked.
 */
public class ExtensionRegistryLite {
}
