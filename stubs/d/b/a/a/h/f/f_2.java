package d.b.a.a.h.f;

import android.os.IBinder;

/**
 * Stand-in for the Maps SDK's bitmap-descriptor factory proxy.
 */
public class f_2 extends a_2 implements d_2 {

    public f_2(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
