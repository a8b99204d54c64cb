package d.b.a.a.i.a;

import android.os.IInterface;

/**
 * Stand-in for the Maps SDK's camera-update factory interface.
 */
public interface a_2 extends IInterface {

    /** Interface token written by the proxy and enforced by the service. */
    String DESCRIPTOR = "d.b.a.a.i.a.a_2";
}
