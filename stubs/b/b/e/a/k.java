package b.b.e.a;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;

/**
 * Stand-in for the support library's fragment activity: the fragment manager it hands out finds
 * fragments through the framework Activity's own FragmentManager.
 */
public class k extends Activity {

    /**
     * Fragment manager of this activity.
     */
    public a_2 c() {
        return new a_2(getFragmentManager());
    }

    public static class a_2 {
        public final FragmentManager a;

        public a_2(FragmentManager manager) {
            this.a = manager;
        }

        /**
         * Finds the fragment inflated with the given id, or null.
         */
        public Fragment a(int id) {
            return this.a.findFragmentById(id);
        }
    }
}
