package d.b.a.a.e.e;

/**
 * Stand-in for the Maps SDK's holder of the maps service's factories, set when a map fragment is
 * created.
 */
public class b_2 {

    /** Camera-update factory. */
    public static d.b.a.a.i.a.a_2 f;
    /** Bitmap-descriptor factory. */
    public static d.b.a.a.h.f.d_2 g_3;
}
