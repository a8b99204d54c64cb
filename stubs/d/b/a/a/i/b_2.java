package d.b.a.a.i;

import java.util.ArrayList;
import java.util.List;

import d.b.a.a.i.b.c_2;

/**
 * Stand-in for the Maps SDK's map. It draws nothing; it keeps what it is told in public fields.
 */
public class b_2 {

    public int mapType;
    /** The last camera update applied, or null. */
    public a_2 camera;
    public boolean myLocationEnabled;
    /** Markers in the order they were added. */
    public final List<d.b.a.a.i.b.b_2> markers = new ArrayList<>();

    /** Sets the map type. */
    public void a(int type) {
        mapType = type;
    }

    /** Moves the camera. */
    public void a(a_2 update) {
        camera = update;
    }

    /** Turns the my-location layer on or off. */
    public void a(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** Adds a marker with the given options and returns it. */
    public d.b.a.a.i.b.b_2 a(c_2 options) {
        d.b.a.a.i.b.b_2 marker = new d.b.a.a.i.b.b_2(options);
        markers.add(marker);
        return marker;
    }
}
