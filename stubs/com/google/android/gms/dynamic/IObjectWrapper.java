package com.google.android.gms.dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the Maps SDK's object wrapper: an object passed across the service as a binder.
 */
public interface IObjectWrapper extends IInterface {

    /** Binder side of a wrapper. */
    abstract class Stub extends Binder implements IObjectWrapper {

        private static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The wrapper behind a binder; the service is local, so this is the wrapper itself. */
        public static IObjectWrapper asInterface(IBinder binder) {
            return binder == null ? null : (IObjectWrapper) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
