package d.b.g;

/**
 * Parent of MessageLite and MessageLite.Builder, so both must supply getDefaultInstanceForType and
 * isInitialized.
 */
public interface MessageLiteOrBuilder {
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
