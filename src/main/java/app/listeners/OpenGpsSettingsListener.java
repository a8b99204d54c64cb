/*
 * Opens the system location settings screen when the dialog button is pressed, starting it from
 * the capture listener's main activity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

public class OpenGpsSettingsListener implements DialogInterface.OnClickListener{

    /**
     * Capture button click class.
     */
    public final CapturePhotoClickListener parent;

    /**
     * Listener constructor.
     *
     * @param parent Capture button click class.
     */
    public OpenGpsSettingsListener(CapturePhotoClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int arg1){
        // The dialog is not dismissed here; only the settings screen is opened.
        final Intent intentgps = new Intent(
                android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        parent.mainActivity.startActivity(intentgps);
    }
}
