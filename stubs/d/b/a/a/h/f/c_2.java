package d.b.a.a.h.f;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Maps SDK's parcel helper.
 */
public class c_2 {

    /** Writes a parcelable preceded by a presence flag (0 for null, 1 otherwise). */
    public static void a(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
