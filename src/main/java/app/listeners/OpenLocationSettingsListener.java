/*
 * Opens the system location source settings when the first warning dialog's accept button is
 * tapped, starting that screen from the activity reached through the capture listener.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public class OpenLocationSettingsListener implements DialogInterface.OnClickListener {

    public final RecapturePhotoClickListener captureListener;

    public OpenLocationSettingsListener(RecapturePhotoClickListener captureListener) {
        this.captureListener = captureListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        this.captureListener.mainActivity.startActivity(intent);
    }
}
