package d.b.g;

import java.io.IOException;

/**
 * Stand-in for protobuf-lite's CodedInputStream: hands reads on to the real one. j holds a limit
 * for k() to restore, recursionDepth is the nesting depth and recursionLimit its limit.
 */
public class CodedInputStream {
    public final com.google.protobuf.CodedInputStream stream;
    public int j;
    public int recursionDepth = 0;
    public int recursionLimit = 100;

    public CodedInputStream(com.google.protobuf.CodedInputStream stream) {
        this.stream = stream;
    }

    /**
     * Reads a tag; 0 at the end of input or at the current limit.
     */
    public int readTag() throws IOException {
        return this.stream.readTag();
    }

    public int e() throws IOException {
        return this.stream.readRawVarint32();
    }

    /**
     * Limits reading to the next length bytes and returns the old limit.
     */
    public int b(int length) throws IOException {
        return this.stream.pushLimit(length);
    }

    /**
     * Restores the limit held in j.
     */
    public void k() {
        this.stream.popLimit(this.j);
    }

    /**
     * Throws unless the last tag read was tag.
     */
    public void a(int tag) throws IOException {
        this.stream.checkLastTagWas(tag);
    }

    /**
     * Skips the field of tag; false if tag ends a group.
     */
    public boolean skipField(int tag) throws IOException {
        return this.stream.skipField(tag);
    }
}
