/*
 * Map storage where put, putAll, remove, clear and mergeFrom call ensureMutable first, so a map
 * with isMutable false throws UnsupportedOperationException on them. Equality and hashing compare
 * byte arrays by content and sum per-entry hashes, so maps with the same entries match whatever
 * their insertion order.
 */
package d.b.g;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Insertion-ordered map that refuses changes once isMutable is false. The shared empty instance EMPTY_MAP_FIELD is
 * frozen from the start.
 */
public final class MapFieldLite<K, V> extends LinkedHashMap<K, V> {
    public static final MapFieldLite EMPTY_MAP_FIELD;
    public boolean isMutable;

    static {
        // The constructor sets isMutable to true and it is cleared only afterwards, so the shared
        // EMPTY_MAP_FIELD cannot be filled.
        MapFieldLite<Object, Object> fieldMap = new MapFieldLite<>(Collections.emptyMap());
        EMPTY_MAP_FIELD = fieldMap;
        fieldMap.isMutable = false;
    }

    public final void ensureMutable() {
        if (!this.isMutable) {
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
            // Byte arrays are compared by content, since array equals compares identity.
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

    @Override
    public int hashCode() {
        int result = 0;
        Iterator it = entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            int keyHash = calculateHashCodeForObject(entry.getKey());
            int valueHash = calculateHashCodeForObject(entry.getValue());
            // Adding key^value per entry makes the sum independent of order; e.g. entries hashing
            // (3,5) and (6,6) give 6 + 0 = 6.
            result += keyHash ^ valueHash;
        }
        return result;
    }

    public void mergeFrom(MapFieldLite<K, V> fieldMap) {
        // The check runs even for an empty argument, so merging into a frozen map always throws.
        ensureMutable();
        if (!fieldMap.isEmpty()) {
            ensureMutable();
            super.putAll(fieldMap);
        }
    }

    public MapFieldLite() {
        this.isMutable = true;
    }

    public MapFieldLite(Map<K, V> map) {
        super(map);
        this.isMutable = true;
    }

    /**
     * byte[] hashes by content to stay consistent with equals. Internal.EnumLite instances are
     * refused.
     */
    public static int calculateHashCodeForObject(Object obj) {
        if (obj instanceof byte[]) {
            return Internal.hashCode((byte[]) obj);
        }
        if (!(obj instanceof Internal.EnumLite)) {
            return obj.hashCode();
        }
        throw new UnsupportedOperationException();
    }

    public MapFieldLite<K, V> mutableCopy() {
        // Both branches return a new mutable map, so a copy of EMPTY_MAP_FIELD can be changed.
        if (isEmpty()) {
            return new MapFieldLite<>();
        }
        return new MapFieldLite<>(this);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // An empty map returns the shared empty set, not a view of itself.
        if (isEmpty()) {
            return Collections.emptySet();
        }
        return super.entrySet();
    }

    @Override
    public V put(K k, V v) {
        ensureMutable();
        return (V) super.put(k, v);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        ensureMutable();
        super.putAll(map);
    }

    @Override
    public V remove(Object obj) {
        ensureMutable();
        return (V) super.remove(obj);
    }
}
