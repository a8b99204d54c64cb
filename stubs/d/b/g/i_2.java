package d.b.g;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

/**
 * Stand-in for protobuf-lite's CodedOutputStream: hands writes and sizes on to the real one.
 */
public class i_2 {
    public final CodedOutputStream a;

    public i_2(CodedOutputStream stream) {
        this.a = stream;
    }

    /**
     * Size of the tag of field number.
     */
    public static int d(int number) {
        return CodedOutputStream.computeTagSize(number);
    }

    /**
     * Size of a length-delimited field of length bytes, with its length prefix but without tag.
     */
    public static int b(int length) {
        return CodedOutputStream.computeUInt32SizeNoTag(length) + length;
    }

    public void e(int number, int wireType) throws IOException {
        this.a.writeTag(number, wireType);
    }

    /**
     * Writes value as a varint.
     */
    public void k(int value) throws IOException {
        this.a.writeUInt32NoTag(value);
    }
}
