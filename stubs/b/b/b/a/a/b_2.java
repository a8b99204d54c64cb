package b.b.b.a.a;

/**
 * Stand-in for the null-check helper the Maps SDK code calls.
 */
public class b_2 {

    /** Throws NullPointerException with the message when object is null. */
    public static void b(Object object, Object message) {
        if (object == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }
}
