/*
 * Checks the map-entry codec of this package against the published protobuf CodedOutputStream and
 * CodedInputStream. Entries are written through the package's stream wrappers, compared byte for
 * byte with hand-built output, and parsed back into a MapFieldLite. The tests cover a
 * string-to-int32 entry and an int32-to-message entry, and also check that frozen maps and lists
 * refuse changes.
 */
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
    static final class Msg extends GeneratedMessageLite {
        int value;

        @Override
        protected GeneratedMessageLite newMutableInstance() {
            return new Msg();
        }

        @Override
        protected Object dynamicMethod(MethodToInvoke method, Object input, Object registry) {
            // Parsing stops at the first tag that is not 8 (field 1, varint), including tag 0 at
            // the end of input. The method and registry arguments are ignored.
            d.b.g.CodedInputStream in = (d.b.g.CodedInputStream) input;
            try {
                while (in.readTag() == 8) {
                    value = in.e();
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            return null;
        }

        @Override
        public int getSerializedSize() {
            // For value 42 this is 2 bytes: one tag byte and one varint byte.
            return FieldSet.computeElementSize(WireFormat.FieldType.INT32, 1, value);
        }

        @Override
        public void writeTo(d.b.g.CodedOutputStream output) throws IOException {
            FieldSet.writeElement(output, WireFormat.FieldType.INT32, 1, value);
        }

        @Override
        public MessageLite getDefaultInstanceForType() {
            return new Msg();
        }

        @Override
        public boolean isInitialized() {
            return true;
        }
    }

    private static <K, V> byte[] write(MapEntryLite<K, V> entry, int number, K key, V value) throws IOException {
        // The buffer is sized by entry.a, and checkNoSpaceLeft then fails unless serializeTo
        // filled it to the last byte.
        byte[] bytes = new byte[entry.a(number, key, value)];
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        entry.serializeTo(new d.b.g.CodedOutputStream(out), number, key, value);
        out.checkNoSpaceLeft();
        return bytes;
    }

    private static <K, V> void read(MapEntryLite<K, V> entry, byte[] bytes, int number, MapFieldLite<K, V> map) throws IOException {
        d.b.g.CodedInputStream input = new d.b.g.CodedInputStream(CodedInputStream.newInstance(bytes));
        // The tag is read here, so parseInto receives the stream positioned just after it; for
        // example, number 17 gives tag 138.
        assertEquals(number << 3 | 2, input.readTag());
        entry.parseInto(map, input, new ExtensionRegistryLite());
        // A tag of 0 shows that the whole input was consumed.
        assertEquals(0, input.readTag());
        // The nested parse must leave the recursion depth back at zero.
        assertEquals(0, input.recursionDepth);
    }

    @Test
    public void stringToInt32EntryRoundTrips() throws IOException {
        MapEntryLite<String, Integer> entry = new MapEntryLite<>(WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT32, 0);
        byte[] bytes = write(entry, 17, "key", -5);

        byte[] expected = new byte[bytes.length];
        CodedOutputStream out = CodedOutputStream.newInstance(expected);
        // The expected bytes are the outer tag, the entry length and then the two fields. Here
        // "key" takes 5 bytes (tag, length, 3 chars), and -5 as int32 is sign-extended to a
        // 10-byte varint plus its tag, 11 bytes, so the length is 16.
        out.writeTag(17, 2);
        out.writeUInt32NoTag(CodedOutputStream.computeStringSize(1, "key")
                + CodedOutputStream.computeInt32Size(2, -5));
        out.writeString(1, "key");
        out.writeInt32(2, -5);
        out.checkNoSpaceLeft();
        assertArrayEquals(expected, bytes);

        MapFieldLite<String, Integer> map = new MapFieldLite<>();
        read(entry, bytes, 17, map);
        assertEquals(Collections.singletonMap("key", -5), map);
        map.isMutable = false;
        // With the map frozen, the parse of the same bytes must fail instead of replacing the
        // value.
        assertThrows(UnsupportedOperationException.class, () -> read(entry, bytes, 17, map));
    }

    @Test
    public void messageValueRoundTrips() throws IOException {
        MapEntryLite<Integer, Msg> entry = new MapEntryLite<>(WireFormat.FieldType.INT32, 0, WireFormat.FieldType.MESSAGE, new Msg());
        Msg msg = new Msg();
        msg.value = 42;
        byte[] bytes = write(entry, 5, 7, msg);
        // 42 is the tag of field 5 with wire type 2 (5<<3|2), and 6 is the entry length. Then 8,7
        // gives key 7, 18 is field 2 with wire type 2, 2 is the message length, and 8,42 is Msg's
        // value.
        assertArrayEquals(new byte[] {42, 6, 8, 7, 18, 2, 8, 42}, bytes);

        MapFieldLite<Integer, Msg> map = new MapFieldLite<>();
        read(entry, bytes, 5, map);
        assertEquals(42, map.get(7).value);
    }

    @Test
    public void frozenCollectionsRefuseChanges() {
        MapFieldLite<String, Integer> map = new MapFieldLite<>();
        map.put("a", 1);
        map.isMutable = false;
        assertThrows(UnsupportedOperationException.class, () -> map.put("b", 2));
        // The merge is refused even when the source map is empty.
        assertThrows(UnsupportedOperationException.class, () -> map.mergeFrom(new MapFieldLite<>()));

        assertThrows(UnsupportedOperationException.class, () -> ProtobufArrayList.EMPTY_LIST.add("x"));
        ProtobufArrayList<String> list = new ProtobufArrayList<>(Arrays.asList("a", "b"));
        list.isMutable = false;
        assertThrows(UnsupportedOperationException.class, () -> list.set(0, "c"));
        @SuppressWarnings("unchecked")
        Internal.ProtobufList<String> copy = list.mutableCopyWithCapacity(3);
        copy.add("c");
        assertEquals(Arrays.asList("a", "b", "c"), copy);
        assertEquals(Arrays.asList("a", "b"), list);
        // A capacity of 1 is below the list's size of 2.
        assertThrows(IllegalArgumentException.class, () -> list.mutableCopyWithCapacity(1));
    }
}
