package com.google.android.gms.maps.model;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Stand-in for the Maps SDK's bitmap descriptor: the wrapper the maps service returned.
 */
public class BitmapDescriptor {

    public final IObjectWrapper wrapper;

    public BitmapDescriptor(IObjectWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
