package android.support.v4.app;

import android.app.Activity;
import android.app.FragmentManager;

/**
 * Stand-in for the support library's fragment activity: the fragment manager it hands out is the
 * framework Activity's own FragmentManager.
 */
public class FragmentActivity extends Activity {

    /**
     * Fragment manager of this activity.
     */
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
