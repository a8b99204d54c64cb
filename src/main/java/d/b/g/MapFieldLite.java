package d.b.g;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Insertion-ordered map that refuses changes once b is false. The shared empty instance a is
 * frozen from the start.
 */
public final class MapFieldLite<K, V> extends LinkedHashMap<K, V> {
    public static final MapFieldLite a;
    public boolean b;

    static {
        MapFieldLite<Object, Object> fieldMap = new MapFieldLite<>(Collections.emptyMap());
        a = fieldMap;
        fieldMap.b = false;
    }

    /**
     * Every mutator calls this first, so a frozen map throws before anything changes.
     */
    public final void a() {
        if (!this.b) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        if (this == map) {
            return true;
        }
        if (size() != map.size()) {
            return false;
        }
        for (Map.Entry<K, V> entry : entrySet()) {
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
            V value = entry.getValue();
            Object otherValue = map.get(entry.getKey());
            boolean same;
            // Arrays compare by identity, so byte[] values are compared by content instead.
            if ((value instanceof byte[]) && (otherValue instanceof byte[])) {
                same = Arrays.equals((byte[]) value, (byte[]) otherValue);
            } else {
                same = value.equals(otherValue);
            }
            if (!same) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sum of key hash XOR value hash, so entry order does not matter and equal maps hash alike.
     */
    @Override
    public int hashCode() {
        int result = 0;
        Iterator it = entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            int keyHash = a(entry.getKey());
            int valueHash = a(entry.getValue());
            result += keyHash ^ valueHash;
        }
        return result;
    }

    /**
     * Checks mutability even when the argument is empty, so merging into a frozen map always
     * throws.
     */
    public void mergeFrom(MapFieldLite<K, V> fieldMap) {
        a();
        if (!fieldMap.isEmpty()) {
            a();
            super.putAll(fieldMap);
        }
    }

    public MapFieldLite() {
        this.b = true;
    }

    public MapFieldLite(Map<K, V> map) {
        super(map);
        this.b = true;
    }

    /**
     * byte[] hashes by content to stay consistent with equals. Internal.EnumLite instances are
     * refused.
     */
    public static int a(Object obj) {
        if (obj instanceof byte[]) {
            return Internal.hashCode((byte[]) obj);
        }
        if (!(obj instanceof Internal.EnumLite)) {
            return obj.hashCode();
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Always returns a mutable copy, even of a frozen map.
     */
    public MapFieldLite<K, V> mutableCopy() {
        if (isEmpty()) {
            return new MapFieldLite<>();
        }
        return new MapFieldLite<>(this);
    }

    @Override
    public void clear() {
        a();
        super.clear();
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // An empty map hands out an immutable empty set.
        if (isEmpty()) {
            return Collections.emptySet();
        }
        return super.entrySet();
    }

    @Override
    public V put(K k, V v) {
        a();
        return (V) super.put(k, v);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        a();
        super.putAll(map);
    }

    @Override
    public V remove(Object obj) {
        a();
        return (V) super.remove(obj);
    }
}
