package android.support.v4.content;

import android.content.Context;
import android.os.Process;

/**
 * Stand-in for the support library's context helper: checks a permission for this app.
 */
public class ContextCompat {

    /**
     * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the calling process.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
