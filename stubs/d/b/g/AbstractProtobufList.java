package d.b.g;

import java.util.AbstractList;

/**
 * Stand-in for protobuf-lite's AbstractProtobufList: a list that refuses changes once isMutable is false.
 */
public abstract class AbstractProtobufList<E> extends AbstractList<E> implements Internal.ProtobufList<E> {
    public boolean isMutable = true;

    /**
     * Every mutator calls this first, so a frozen list throws before anything changes.
     */
    public final void ensureIsMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
