/*
 * List that hands get, size, add, remove and set to the wrapped list c; each change first calls
 * ensureIsMutable and then bumps modCount.
 */
package d.b.g;

import java.util.ArrayList;
import java.util.List;

/**
 * List backed by c. The shared instance EMPTY_LIST is built with isMutable set to false.
 */
public final class ProtobufArrayList<E> extends AbstractProtobufList<E> {
    public static final ProtobufArrayList<Object> EMPTY_LIST;
    public final List<E> c;

    static {
        ProtobufArrayList<Object> protoArrayList = new ProtobufArrayList<>(new ArrayList(10));
        EMPTY_LIST = protoArrayList;
        protoArrayList.isMutable = false;
    }

    public ProtobufArrayList() {
        this(new ArrayList(10));
    }

    /**
     * Copies into a new ArrayList of the requested capacity; a capacity below the size throws,
     * e.g. 3 elements with capacity 2 fail while capacity 5 copies all 3.
     */
    public Internal.ProtobufList mutableCopyWithCapacity(int capacity) {
        if (capacity >= this.c.size()) {
            ArrayList arrayList = new ArrayList(capacity);
            arrayList.addAll(this.c);
            return new ProtobufArrayList(arrayList);
        }
        throw new IllegalArgumentException();
    }

    /**
     * The given list is stored without copying, so later changes to it show through this list.
     */
    public ProtobufArrayList(List<E> list) {
        this.c = list;
    }

    @Override
    public void add(int index, E element) {
        ensureIsMutable();
        this.c.add(index, element);
        this.modCount++;
    }

    @Override
    public E get(int index) {
        return this.c.get(index);
    }

    @Override
    public E remove(int index) {
        ensureIsMutable();
        E remove = this.c.remove(index);
        this.modCount++;
        return remove;
    }

    @Override
    public E set(int index, E element) {
        ensureIsMutable();
        E previous = this.c.set(index, element);
        this.modCount++;
        return previous;
    }

    @Override
    public int size() {
        return this.c.size();
    }
}
