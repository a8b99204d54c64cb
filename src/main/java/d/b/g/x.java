package d.b.g;

/**
 * Parent of w and w.a_2, so both must supply b and a.
 */
public interface x {
    w b();

    boolean a();
}
