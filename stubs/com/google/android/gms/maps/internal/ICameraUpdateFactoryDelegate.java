package com.google.android.gms.maps.internal;

import android.os.IInterface;

/**
 * Stand-in for the Maps SDK's camera-update factory interface.
 */
public interface ICameraUpdateFactoryDelegate extends IInterface {

    /** Interface token written by the proxy and enforced by the service. */
    String DESCRIPTOR = "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate";
}
