package d.b.a.a.h.f;

import android.os.IInterface;

/**
 * Stand-in for the Maps SDK's bitmap-descriptor factory interface.
 */
public interface d_2 extends IInterface {

    /** Interface token written by the proxy and enforced by the service. */
    String DESCRIPTOR = "d.b.a.a.h.f.d_2";
}
