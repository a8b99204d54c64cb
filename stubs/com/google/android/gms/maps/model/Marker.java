package com.google.android.gms.maps.model;

/**
 * Stand-in for the Maps SDK's marker: keeps its options and its icon.
 */
public class Marker {

    public final MarkerOptions options;
    public BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    /** Sets the icon. */
    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }
}
