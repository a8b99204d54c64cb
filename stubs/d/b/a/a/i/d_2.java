package d.b.a.a.i;

/**
 * Stand-in for the Maps SDK's map-ready callback.
 */
public interface d_2 {

    void a(b_2 map);
}
