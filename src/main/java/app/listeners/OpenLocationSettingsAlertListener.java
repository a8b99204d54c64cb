/*
 * Answers the accept button of the second location warning by opening the system location settings
 * screen from the activity. This handler does not retry the capture, so the user must tap capture
 * again afterwards.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public class OpenLocationSettingsAlertListener implements DialogInterface.OnClickListener {

    public final RecapturePhotoClickListener captureListener;

    public OpenLocationSettingsAlertListener(RecapturePhotoClickListener captureListener) {
        this.captureListener = captureListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        this.captureListener.mainActivity.startActivity(intent);

    } 
}
