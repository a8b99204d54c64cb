package com.google.android.gms.maps.model;

/**
 * Stand-in for the Maps SDK's marker options.
 */
public class MarkerOptions {

    /** Position. */
    public LatLng position;
    /** Title. */
    public String title;
    /** Snippet. */
    public String snippet;
}
