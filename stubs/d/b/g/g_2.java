package d.b.g;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Stand-in for protobuf-lite's CodedInputStream: hands reads on to the real one. j holds a limit
 * for k() to restore, k is the nesting depth and l its limit.
 */
public class g_2 {
    public final CodedInputStream a;
    public int j;
    public int k = 0;
    public int l = 100;

    public g_2(CodedInputStream stream) {
        this.a = stream;
    }

    /**
     * Reads a tag; 0 at the end of input or at the current limit.
     */
    public int j() throws IOException {
        return this.a.readTag();
    }

    public int e() throws IOException {
        return this.a.readRawVarint32();
    }

    /**
     * Limits reading to the next length bytes and returns the old limit.
     */
    public int b(int length) throws IOException {
        return this.a.pushLimit(length);
    }

    /**
     * Restores the limit held in j.
     */
    public void k() {
        this.a.popLimit(this.j);
    }

    /**
     * Throws unless the last tag read was tag.
     */
    public void a(int tag) throws IOException {
        this.a.checkLastTagWas(tag);
    }

    /**
     * Skips the field of tag; false if tag ends a group.
     */
    public boolean f(int tag) throws IOException {
        return this.a.skipField(tag);
    }
}
