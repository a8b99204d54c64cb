package d.b.g;

/**
 * Stand-in for protobuf-lite's GeneratedMessageLite: the base of a lite message. The concrete
 * message supplies its fields, a new empty instance in newMutableInstance() and the operations of
 * dynamicMethod(...).
 */
public abstract class GeneratedMessageLite implements MessageLite {

    public enum MethodToInvoke {
        /** arg0 is a CodedInputStream to read fields from, arg1 the ExtensionRegistryLite. */
        MERGE_FROM_STREAM
    }

    /**
     * Builds a new message of the type it was made from.
     */
    public final class Builder {
        public GeneratedMessageLite instance;

        /**
         * Readies a new empty message in instance unless it already holds one.
         */
        public void e() {
            if (this.instance == null) {
                this.instance = newMutableInstance();
            }
        }

        public GeneratedMessageLite d() {
            return this.instance;
        }
    }

    /**
     * A new empty message of the same type.
     */
    protected abstract GeneratedMessageLite newMutableInstance();

    /**
     * Runs method on this message. An IOException comes wrapped in a RuntimeException.
     */
    protected abstract Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1);

    public Builder toBuilder() {
        return new Builder();
    }
}
