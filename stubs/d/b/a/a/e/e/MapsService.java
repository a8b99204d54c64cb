package d.b.a.a.e.e;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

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
                data.enforceInterface(d.b.a.a.i.a.a_2.DESCRIPTOR);
                result = read(data, CameraPosition.CREATOR);
                break;
            case 9:
                // Camera update for a LatLng and a zoom.
                data.enforceInterface(d.b.a.a.i.a.a_2.DESCRIPTOR);
                LatLng target = read(data, LatLng.CREATOR);
                result = new CameraPosition(target, data.readFloat(), 0, 0);
                break;
            case 6:
                // Bitmap descriptor for a Bitmap.
                data.enforceInterface(d.b.a.a.h.f.d_2.DESCRIPTOR);
                result = read(data, Bitmap.CREATOR);
                break;
            default:
                return super.onTransact(code, data, reply, flags);
        }
        reply.writeNoException();
        reply.writeStrongBinder(new d.b.a.a.f.b_2.a_2(result));
        return true;
    }

    /** Reads a parcelable written with its presence flag. */
    private static <T> T read(Parcel data, Parcelable.Creator<T> creator) {
        return data.readInt() != 0 ? creator.createFromParcel(data) : null;
    }
}
