package d.b.g;

/**
 * Stand-in for protobuf-lite's GeneratedMessageLite: the base of a lite message. The concrete
 * message supplies its fields, a new empty instance in j() and the operations of a(...).
 */
public abstract class n implements w {

    public enum i_2 {
        /** arg0 is a g_2 to read fields from, arg1 the k registry. */
        MERGE_FROM_STREAM
    }

    /**
     * Builds a new message of the type it was made from.
     */
    public final class a_2 {
        public n b;

        /**
         * Readies a new empty message in b unless it already holds one.
         */
        public void e() {
            if (this.b == null) {
                this.b = j();
            }
        }

        public n d() {
            return this.b;
        }
    }

    /**
     * A new empty message of the same type.
     */
    protected abstract n j();

    /**
     * Runs method on this message. An IOException comes wrapped in a RuntimeException.
     */
    protected abstract Object a(i_2 method, Object arg0, Object arg1);

    public a_2 i() {
        return new a_2();
    }
}
