package d.b.g;

import java.io.IOException;

/**
 * Encodes and decodes one map entry as a nested record whose key is field 1 and value field 2.
 */
public class u<K, V> {
    static class a_2<K, V> {
        public final O.a_2 a;
        public final K b;
        public final O.a_2 c;
        public final V d;

        public a_2(O.a_2 keyType, K key, O.a_2 valueType, V value) {
            this.a = keyType;
            this.b = key;
            this.c = valueType;
            this.d = value;
        }
    }
    public final a_2<K, V> a;

    /**
     * Size of the whole entry, including its own tag. The field numbers 1 and 2 must match the
     * ones written in the output method.
     */
    public int a(int number, K key, V value) {
        int tagSize = i_2.d(number);
        a_2<K, V> metadata = this.a;
        int length = l.a(metadata.a, 1, key);
        return i_2.b(l.a(metadata.c, 2, value) + length) + tagSize;
    }

    /**
     * Reads one key or value. A nested message is merged into the builder of the given value, and
     * groups are rejected.
     */
    public static <T> T a(g_2 input, k extensionRegistry, O.a_2 fieldType, T value) throws IOException {
        int ordinal = fieldType.ordinal();
        if (ordinal == 9) {
            throw new RuntimeException("Groups are not allowed in maps.");
        } else if (ordinal != 10) {
            if (ordinal != 13) {
                return (T) l.a(input, fieldType, true);
            }
            return (T) Integer.valueOf(input.e());
        } else {
            n.a_2 builder = ((n) value).i();
            int length = input.e();
            // Nesting guard: once k reaches l, p.d() is thrown instead of reading further in.
            if (input.k < input.l) {
                int oldLimit = input.b(length);
                input.k++;
                builder.e();
                try {
                    builder.b.a(n.i_2.MERGE_FROM_STREAM, input, extensionRegistry);
                } catch (RuntimeException e) {
                    if (e.getCause() instanceof IOException) {
                        throw (IOException) e.getCause();
                    }
                    throw e;
                }
                // Undoes the setup in reverse: depth back down, then the saved limit restored.
                input.a(0);
                input.k--;
                input.j = oldLimit;
                input.k();
                return (T) builder.d();
            } else {
                throw p.d();
            }
        }
    }

    /**
     * A missing key or value keeps the default from metadata. A repeated key or value tag replaces
     * the earlier one.
     */
    public void a(v<K, V> map, g_2 input, k extensionRegistry) throws IOException {
        int oldLimit = input.b(input.e());
        a_2<K, V> metadata = this.a;
        Object key = metadata.b;
        Object value = metadata.d;
        while (true) {
            int tag = input.j();
            if (tag != 0) {
                // 8 is field 1 and 0x10 is field 2, each shifted left by three, with the type's u
                // in the low bits.
                if (tag == (metadata.a.u | 8)) {
                    key = a(input, extensionRegistry, metadata.a, key);
                } else if (tag == (metadata.c.u | 0x10)) {
                    value = a(input, extensionRegistry, metadata.c, value);
                } else if (!input.f(tag)) {
                    break;
                }
            } else {
                break;
            }
        }
        input.a(0);
        input.j = oldLimit;
        input.k();
        // Throws UnsupportedOperationException when the map is frozen.
        map.put((K) key, (V) value);
    }

    public void a(i_2 output, int number, K key, V value) throws IOException {
        output.e(number, 2);
        a_2<K, V> metadata = this.a;
        int keySize = l.a(metadata.a, 1, key);
        output.k(l.a(metadata.c, 2, value) + keySize);
        l.a(output, metadata.a, 1, key);
        l.a(output, metadata.c, 2, value);
    }

    public u(O.a_2 keyType, K key, O.a_2 valueType, V value) {
        this.a = new a_2<>(keyType, key, valueType, value);
    }
}
