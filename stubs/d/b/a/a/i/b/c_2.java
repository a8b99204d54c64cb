package d.b.a.a.i.b;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the Maps SDK's marker options.
 */
public class c_2 {

    /** Position. */
    public LatLng a;
    /** Title. */
    public String b_4;
    /** Snippet. */
    public String c;
}
