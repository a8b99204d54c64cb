package com.google.android.gms.internal.maps;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Maps SDK's parcel helper.
 */
public class ParcelHelper {

    /** Writes a parcelable preceded by a presence flag (0 for null, 1 otherwise). */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
