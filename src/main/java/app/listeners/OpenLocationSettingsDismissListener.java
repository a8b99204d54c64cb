/*
 * Closes the second location warning dialog when its exit button is tapped; the constructor
 * argument is ignored.
 */
package app.listeners;

import android.content.DialogInterface;

public class OpenLocationSettingsDismissListener implements DialogInterface.OnClickListener {

    public OpenLocationSettingsDismissListener(RecapturePhotoClickListener captureListener) { }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
