package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

public class EnableGpsListener implements DialogInterface.OnClickListener {

    /**
     * Capture button click class.
     */

    public final CapturePhotoClickListener parent;

    /**
     * Listener constructor.
     *
     * @param parent Capture button click class.
     */

    public EnableGpsListener(CapturePhotoClickListener parent) {
        this.parent = parent;
    }

    /*
     * Open gps settings to accept or not the use of gps
     */
    public void onClick(DialogInterface dialog, int arg1) {
        // Sends the user to the system location settings. The dialog is not dismissed here.
        final Intent intentgps = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        parent.mainActivity.startActivity(intentgps);
    }
}
