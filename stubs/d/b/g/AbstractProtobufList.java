package d.b.g;

import java.util.AbstractList;

/**
 * Stand-in for protobuf-lite's AbstractProtobufList: a list that refuses changes once a is false.
 */
public abstract class AbstractProtobufList<E> extends AbstractList<E> implements Internal.ProtobufList<E> {
    public boolean a = true;

    /**
     * Every mutator calls this first, so a frozen list throws before anything changes.
     */
    public final void a() {
        if (!this.a) {
            throw new UnsupportedOperationException();
        }
    }
}
