package d.b.g;

/**
 * Stand-in for protobuf-lite's InvalidProtocolBufferException, which it extends.
 */
public class InvalidProtocolBufferException extends com.google.protobuf.InvalidProtocolBufferException {

    public InvalidProtocolBufferException(String message) {
        super(message);
    }

    /**
     * The exception for messages nested deeper than CodedInputStream.recursionLimit.
     */
    public static InvalidProtocolBufferException recursionLimitExceeded() {
        return new InvalidProtocolBufferException("Protocol message had too many levels of nesting.");
    }
}
