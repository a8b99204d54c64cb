package com.google.android.gms.internal.maps;

import android.os.IInterface;

/**
 * Stand-in for the Maps SDK's bitmap-descriptor factory interface.
 */
public interface IBitmapDescriptorFactoryDelegate extends IInterface {

    /** Interface token written by the proxy and enforced by the service. */
    String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate";
}
