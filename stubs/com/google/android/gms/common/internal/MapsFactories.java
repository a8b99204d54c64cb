package com.google.android.gms.common.internal;

import com.google.android.gms.internal.maps.IBitmapDescriptorFactoryDelegate;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;

/**
 * Stand-in for the Maps SDK's holder of the maps service's factories, set when a map fragment is
 * created.
 */
public class MapsFactories {

    /** Camera-update factory. */
    public static ICameraUpdateFactoryDelegate cameraUpdateFactory;
    /** Bitmap-descriptor factory. */
    public static IBitmapDescriptorFactoryDelegate bitmapDescriptorFactory;
}
