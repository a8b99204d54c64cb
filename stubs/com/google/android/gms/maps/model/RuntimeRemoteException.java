package com.google.android.gms.maps.model;

import android.os.RemoteException;

/**
 * Stand-in for the Maps SDK's runtime exception wrapping a RemoteException.
 */
public class RuntimeRemoteException extends RuntimeException {

    public RuntimeRemoteException(RemoteException cause) {
        super(cause);
    }
}
