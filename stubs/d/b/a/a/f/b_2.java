package d.b.a.a.f;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the Maps SDK's object wrapper: an object passed across the service as a binder.
 */
public interface b_2 extends IInterface {

    /** Binder-backed wrapper holding the wrapped object. */
    class a_2 extends Binder implements b_2 {

        private static final String DESCRIPTOR = "d.b.a.a.f.b_2";

        public final Object object;

        public a_2(Object object) {
            this.object = object;
            attachInterface(this, DESCRIPTOR);
        }

        /** The wrapper behind a binder; the service is local, so this is the wrapper itself. */
        public static b_2 a(IBinder binder) {
            return binder == null ? null : (b_2) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
