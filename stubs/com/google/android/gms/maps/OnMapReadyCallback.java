package com.google.android.gms.maps;

/**
 * Stand-in for the Maps SDK's map-ready callback.
 */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap map);
}
