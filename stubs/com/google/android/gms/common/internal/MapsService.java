package com.google.android.gms.common.internal;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.IBitmapDescriptorFactoryDelegate;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the Google Play services maps service: a local binder answering the camera-update
 * and bitmap-descriptor factory calls with wrappers holding what they describe.
 */
public class MapsService extends Binder {

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        Object result;
        switch (code) {
            case 7:
                // Camera update for a CameraPosition.
                data.enforceInterface(ICameraUpdateFactoryDelegate.DESCRIPTOR);
                result = read(data, CameraPosition.CREATOR);
                break;
            case 9:
                // Camera update for a LatLng and a zoom.
                data.enforceInterface(ICameraUpdateFactoryDelegate.DESCRIPTOR);
                LatLng target = read(data, LatLng.CREATOR);
                result = new CameraPosition(target, data.readFloat(), 0, 0);
                break;
            case 6:
                // Bitmap descriptor for a Bitmap.
                data.enforceInterface(IBitmapDescriptorFactoryDelegate.DESCRIPTOR);
                result = read(data, Bitmap.CREATOR);
                break;
            default:
                return super.onTransact(code, data, reply, flags);
        }
        reply.writeNoException();
        reply.writeStrongBinder(new ObjectWrapper(result));
        return true;
    }

    /** Reads a parcelable written with its presence flag. */
    private static <T> T read(Parcel data, Parcelable.Creator<T> creator) {
        return data.readInt() != 0 ? creator.createFromParcel(data) : null;
    }
}
