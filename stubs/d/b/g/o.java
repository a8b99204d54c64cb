package d.b.g;

import com.google.protobuf.Internal;
import java.util.List;

/**
 * Stand-in for protobuf-lite's Internal: the byte array hash and two of its nested types.
 */
public final class o {

    /**
     * An enum value of a message; v refuses to hash it.
     */
    public interface a_2 {
    }

    /**
     * A list of a message's repeated field.
     */
    public interface b_2<E> extends List<E> {
        /**
         * A mutable copy with room for capacity elements.
         */
        b_2<E> a(int capacity);
    }

    /**
     * Hash of the array's content.
     */
    public static int a(byte[] bytes) {
        return Internal.hashCode(bytes);
    }
}
