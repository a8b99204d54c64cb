package d.b.g;

import java.util.List;

/**
 * Stand-in for protobuf-lite's Internal: the byte array hash and two of its nested types.
 */
public final class Internal {

    /**
     * An enum value of a message; MapFieldLite refuses to hash it.
     */
    public interface EnumLite {
    }

    /**
     * A list of a message's repeated field.
     */
    public interface ProtobufList<E> extends List<E> {
        /**
         * A mutable copy with room for capacity elements.
         */
        ProtobufList<E> mutableCopyWithCapacity(int capacity);
    }

    /**
     * Hash of the array's content.
     */
    public static int hashCode(byte[] bytes) {
        return com.google.protobuf.Internal.hashCode(bytes);
    }
}
