package d.b.a.a.i.b;

import android.os.RemoteException;

/**
 * Stand-in for the Maps SDK's runtime exception wrapping a RemoteException.
 */
public class d_2 extends RuntimeException {

    public d_2(RemoteException cause) {
        super(cause);
    }
}
