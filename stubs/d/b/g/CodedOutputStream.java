package d.b.g;

import java.io.IOException;

/**
 * Stand-in for protobuf-lite's CodedOutputStream: hands writes and sizes on to the real one.
 */
public class CodedOutputStream {
    public final com.google.protobuf.CodedOutputStream stream;

    public CodedOutputStream(com.google.protobuf.CodedOutputStream stream) {
        this.stream = stream;
    }

    /**
     * Size of the tag of field number.
     */
    public static int computeTagSize(int number) {
        return com.google.protobuf.CodedOutputStream.computeTagSize(number);
    }

    /**
     * Size of a length-delimited field of length bytes, with its length prefix but without tag.
     */
    public static int computeLengthDelimitedFieldSize(int length) {
        return com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(length) + length;
    }

    public void e(int number, int wireType) throws IOException {
        this.stream.writeTag(number, wireType);
    }

    /**
     * Writes value as a varint.
     */
    public void writeUInt32NoTag(int value) throws IOException {
        this.stream.writeUInt32NoTag(value);
    }
}
