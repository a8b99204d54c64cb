package com.google.android.gms.maps;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Stand-in for the Maps SDK's camera update: the wrapper the maps service returned.
 */
public class CameraUpdate {

    public final IObjectWrapper wrapper;

    public CameraUpdate(IObjectWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
