/*
 * Encodes and decodes one map entry as a length-delimited record whose key is field 1 and value is
 * field 2. Metadata holds each side's type and default value. The size method and serializeTo add
 * up the same key-plus-value length, and parseInto reads one record into a MapFieldLite through
 * the static reader.
 */
package d.b.g;

import java.io.IOException;

public class MapEntryLite<K, V> {
    static class Metadata<K, V> {
        /**
         * a and c are the key and value types; b and d are the defaults used when a side is absent
         * from the input.
         */
        public final WireFormat.FieldType a;
        public final K b;
        public final WireFormat.FieldType c;
        public final V d;

        public Metadata(WireFormat.FieldType keyType, K key, WireFormat.FieldType valueType, V value) {
            this.a = keyType;
            this.b = key;
            this.c = valueType;
            this.d = value;
        }
    }
    public final Metadata<K, V> metadata;

    /**
     * Tag size plus a length-prefixed body; e.g. a 3-byte key element and a 5-byte value element
     * make a body of 8, which takes one prefix byte, so 9 plus the tag size.
     */
    public int a(int number, K key, V value) {
        int tagSize = CodedOutputStream.computeTagSize(number);
        Metadata<K, V> metadata = this.metadata;
        int length = FieldSet.computeElementSize(metadata.a, 1, key);
        return CodedOutputStream.computeLengthDelimitedFieldSize(FieldSet.computeElementSize(metadata.c, 2, value) + length) + tagSize;
    }

    public static <T> T a(CodedInputStream input, ExtensionRegistryLite extensionRegistry, WireFormat.FieldType fieldType, T value) throws IOException {
        int ordinal = fieldType.ordinal();
        // Ordinal 9 is refused, ordinal 10 merges a nested message into a builder of the given
        // value, ordinal 13 returns input.e() boxed as an Integer, and every other type goes
        // through readPrimitiveField.
        if (ordinal == 9) {
            throw new RuntimeException("Groups are not allowed in maps.");
        } else if (ordinal != 10) {
            if (ordinal != 13) {
                return (T) FieldSet.readPrimitiveField(input, fieldType, true);
            }
            return (T) Integer.valueOf(input.e());
        } else {
            GeneratedMessageLite.Builder builder = ((GeneratedMessageLite) value).toBuilder();
            int length = input.e();
            // Nesting guard: once recursionDepth reaches recursionLimit, recursionLimitExceeded() is
            // thrown instead of reading further in.
            if (input.recursionDepth < input.recursionLimit) {
                int oldLimit = input.b(length);
                input.recursionDepth++;
                builder.e();
                try {
                    // A RuntimeException with an IOException cause is unwrapped, so callers see
                    // the IOException.
                    builder.instance.dynamicMethod(GeneratedMessageLite.MethodToInvoke.MERGE_FROM_STREAM, input, extensionRegistry);
                } catch (RuntimeException e) {
                    if (e.getCause() instanceof IOException) {
                        throw (IOException) e.getCause();
                    }
                    throw e;
                }
                // After the nested message the depth is lowered and j is set back to the oldLimit
                // returned by input.b(length).
                input.a(0);
                input.recursionDepth--;
                input.j = oldLimit;
                input.k();
                return (T) builder.d();
            } else {
                throw InvalidProtocolBufferException.recursionLimitExceeded();
            }
        }
    }

    public void parseInto(MapFieldLite<K, V> map, CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        int oldLimit = input.b(input.e());
        Metadata<K, V> metadata = this.metadata;
        Object key = metadata.b;
        Object value = metadata.d;
        while (true) {
            int tag = input.readTag();
            // Tag 0, or a field that skipField cannot skip, ends the loop; other unknown fields
            // are passed over.
            if (tag != 0) {
                // 8 and 0x10 are field numbers 1 and 2 shifted left by three and OR'd with the
                // type's u, matching the numbers serializeTo writes.
                if (tag == (metadata.a.u | 8)) {
                    key = a(input, extensionRegistry, metadata.a, key);
                } else if (tag == (metadata.c.u | 0x10)) {
                    value = a(input, extensionRegistry, metadata.c, value);
                } else if (!input.skipField(tag)) {
                    break;
                }
            } else {
                break;
            }
        }
        input.a(0);
        input.j = oldLimit;
        input.k();
        // A side missing from the input keeps its Metadata default; put throws if the map is
        // frozen.
        map.put((K) key, (V) value);
    }

    public void serializeTo(CodedOutputStream output, int number, K key, V value) throws IOException {
        output.e(number, 2);
        Metadata<K, V> metadata = this.metadata;
        int keySize = FieldSet.computeElementSize(metadata.a, 1, key);
        output.writeUInt32NoTag(FieldSet.computeElementSize(metadata.c, 2, value) + keySize);
        FieldSet.writeElement(output, metadata.a, 1, key);
        FieldSet.writeElement(output, metadata.c, 2, value);
    }

    public MapEntryLite(WireFormat.FieldType keyType, K key, WireFormat.FieldType valueType, V value) {
        this.metadata = new Metadata<>(keyType, key, valueType, value);
    }
}
