package d.b.a.a.i.a;

import android.os.IBinder;

/**
 * Stand-in for the Maps SDK's camera-update factory proxy.
 */
public class g_2 extends d.b.a.a.h.f.a_2 implements a_2 {

    public g_2(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
