package com.google.android.gms.internal.maps;

import android.os.IBinder;

/**
 * Stand-in for the Maps SDK's bitmap-descriptor factory proxy.
 */
public class BitmapDescriptorFactoryDelegateProxy extends BaseProxy
        implements IBitmapDescriptorFactoryDelegate {

    public BitmapDescriptorFactoryDelegateProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
