/*
 * Closes the location warning dialog with no other effect; the capture listener passed in is not
 * stored.
 */
package app.listeners;

import android.content.DialogInterface;

public class LocationSettingsDismissListener implements DialogInterface.OnClickListener {

    public LocationSettingsDismissListener(RecapturePhotoClickListener captureListener) { }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
