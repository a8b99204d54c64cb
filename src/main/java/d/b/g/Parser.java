/*
 * Empty marker interface typed by the message class it parses.
 */
package d.b.g;

public interface Parser<MessageType> {
}
