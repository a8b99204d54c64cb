package com.google.android.gms.maps.internal;

import android.os.IBinder;

import com.google.android.gms.internal.maps.BaseProxy;

/**
 * Stand-in for the Maps SDK's camera-update factory proxy.
 */
public class CameraUpdateFactoryDelegateProxy extends BaseProxy
        implements ICameraUpdateFactoryDelegate {

    public CameraUpdateFactoryDelegateProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
