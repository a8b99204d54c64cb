package d.b.g;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Stand-in for protobuf-lite's InvalidProtocolBufferException, which it extends.
 */
public class p extends InvalidProtocolBufferException {

    public p(String message) {
        super(message);
    }

    /**
     * The exception for messages nested deeper than g_2.l.
     */
    public static p d() {
        return new p("Protocol message had too many levels of nesting.");
    }
}
