package com.google.android.gms.maps;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Stand-in for the Maps SDK's map. It draws nothing; it keeps what it is told in public fields.
 */
public class GoogleMap {

    public static final int MAP_TYPE_SATELLITE = 2;

    public int mapType;
    /** The last camera update applied, or null. */
    public CameraUpdate camera;
    public boolean myLocationEnabled;
    /** Markers in the order they were added. */
    public final List<Marker> markers = new ArrayList<>();

    /** Sets the map type. */
    public void setMapType(int type) {
        mapType = type;
    }

    /** Moves the camera. */
    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    /** Turns the my-location layer on or off. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** Adds a marker with the given options and returns it. */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }
}
