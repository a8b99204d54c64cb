package d.b.g;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class MapEntryTest {

    /** A message with one int32 field, number 1. */
    static final class Msg extends n {
        int value;

        @Override
        protected n j() {
            return new Msg();
        }

        @Override
        protected Object a(n.i_2 method, Object input, Object registry) {
            g_2 in = (g_2) input;
            try {
                while (in.j() == 8) {
                    value = in.e();
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            return null;
        }

        @Override
        public int c() {
            return l.a(O.a_2.INT32, 1, value);
        }

        @Override
        public void a(d.b.g.i_2 output) throws IOException {
            l.a(output, O.a_2.INT32, 1, value);
        }

        @Override
        public w b() {
            return new Msg();
        }

        @Override
        public boolean a() {
            return true;
        }
    }

    private static <K, V> byte[] write(u<K, V> entry, int number, K key, V value) throws IOException {
        byte[] bytes = new byte[entry.a(number, key, value)];
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        entry.a(new i_2(out), number, key, value);
        out.checkNoSpaceLeft();
        return bytes;
    }

    private static <K, V> void read(u<K, V> entry, byte[] bytes, int number, v<K, V> map) throws IOException {
        g_2 input = new g_2(CodedInputStream.newInstance(bytes));
        assertEquals(number << 3 | 2, input.j());
        entry.a(map, input, new k());
        assertEquals(0, input.j());
        assertEquals(0, input.k);
    }

    @Test
    public void stringToInt32EntryRoundTrips() throws IOException {
        u<String, Integer> entry = new u<>(O.a_2.STRING, "", O.a_2.INT32, 0);
        byte[] bytes = write(entry, 17, "key", -5);

        byte[] expected = new byte[bytes.length];
        CodedOutputStream out = CodedOutputStream.newInstance(expected);
        out.writeTag(17, 2);
        out.writeUInt32NoTag(CodedOutputStream.computeStringSize(1, "key")
                + CodedOutputStream.computeInt32Size(2, -5));
        out.writeString(1, "key");
        out.writeInt32(2, -5);
        out.checkNoSpaceLeft();
        assertArrayEquals(expected, bytes);

        v<String, Integer> map = new v<>();
        read(entry, bytes, 17, map);
        assertEquals(Collections.singletonMap("key", -5), map);
        map.b = false;
        assertThrows(UnsupportedOperationException.class, () -> read(entry, bytes, 17, map));
    }

    @Test
    public void messageValueRoundTrips() throws IOException {
        u<Integer, Msg> entry = new u<>(O.a_2.INT32, 0, O.a_2.MESSAGE, new Msg());
        Msg msg = new Msg();
        msg.value = 42;
        byte[] bytes = write(entry, 5, 7, msg);
        assertArrayEquals(new byte[] {42, 6, 8, 7, 18, 2, 8, 42}, bytes);

        v<Integer, Msg> map = new v<>();
        read(entry, bytes, 5, map);
        assertEquals(42, map.get(7).value);
    }

    @Test
    public void frozenCollectionsRefuseChanges() {
        v<String, Integer> map = new v<>();
        map.put("a", 1);
        map.b = false;
        assertThrows(UnsupportedOperationException.class, () -> map.put("b", 2));
        assertThrows(UnsupportedOperationException.class, () -> map.a(new v<>()));

        assertThrows(UnsupportedOperationException.class, () -> z.b.add("x"));
        z<String> list = new z<>(Arrays.asList("a", "b"));
        list.a = false;
        assertThrows(UnsupportedOperationException.class, () -> list.set(0, "c"));
        @SuppressWarnings("unchecked")
        o.b_2<String> copy = list.a(3);
        copy.add("c");
        assertEquals(Arrays.asList("a", "b", "c"), copy);
        assertEquals(Arrays.asList("a", "b"), list);
        assertThrows(IllegalArgumentException.class, () -> list.a(1));
    }
}
