package d.b.a.a.i.b;

/**
 * Stand-in for the Maps SDK's marker: keeps its options and its icon.
 */
public class b_2 {

    public final c_2 options;
    public a_2 icon;

    public b_2(c_2 options) {
        this.options = options;
    }

    /** Sets the icon. */
    public void a(a_2 icon) {
        this.icon = icon;
    }
}
