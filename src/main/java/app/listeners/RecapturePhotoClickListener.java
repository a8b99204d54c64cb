/*
 * Runs the capture flow for a retake, keeping the same checks in the same order as the first
 * capture: provider on, listener re-registration, mounted storage, a nonzero stored coordinate,
 * and finally the camera. Its dialog handlers and location listener are the classes here that hold
 * a RecapturePhotoClickListener. LocationUpdateListener fills in the latitude and longitude this
 * method reads, and the settings listeners start from the activity this object exposes. The file
 * path set here is what the save handler later reads through getPhotoFile.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.jaldenor.fotocoordenadas.MainActivity1;
import com.jaldenor.fotocoordenadas.R;

import app.util.text.format.PhotoFileNameFormatter;

import java.io.File;

public class RecapturePhotoClickListener implements View.OnClickListener {

    public final MainActivity1 mainActivity;

    public RecapturePhotoClickListener(MainActivity1 mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // With the provider off, this dialog is the only effect; cancelable true lets back or an
        // outside tap close it too.
        if(!this.mainActivity.locationManager.isProviderEnabled(this.mainActivity.provider)) {

            // open GPS dialog
            AlertDialog.Builder alert = new AlertDialog.Builder(this.mainActivity);
            alert.setIcon(R.drawable.icono_aviso);
            alert.setCancelable(true);
            alert.setTitle(R.string.atencion);
            alert.setMessage(R.string.para_continuar);
            alert.setPositiveButton(R.string.aceptar,new OpenLocationSettingsListener(this));
            // The accept handler opens location settings, and the exit handler only dismisses.
            alert.setNegativeButton(R.string.salir,new LocationSettingsDismissListener(this));
            alert.show();
        } else {

            if(this.mainActivity.locationManager.isProviderEnabled(this.mainActivity.provider)) {
                // Each tap with the provider on replaces the stored listener, and the old one stops.
                if (this.mainActivity.locationListener != null) {
                    this.mainActivity.locationManager.removeUpdates(this.mainActivity.locationListener);
                }
                // The new listener stores later nonzero fixes in the activity and colours the
                // capture button green.
                this.mainActivity.locationListener = new LocationUpdateListener(this);
                // 0L and 0.0F ask for updates with no minimum time or distance between them.
                this.mainActivity.locationManager.requestLocationUpdates(this.mainActivity.provider, 0L, 0.0F, this.mainActivity.locationListener);
            }

            // Without mounted storage no photo file can be set.
            if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // Exactly 0,0 is treated as no fix yet: 0.0, 0.0 shows the waiting toast, while
                // 40.4, 0.0 continues.
                if(this.mainActivity.latitude != 0.0D || this.mainActivity.longitude != 0.0D) {
                    if(this.mainActivity.locationManager.isProviderEnabled(this.mainActivity.provider) && this.mainActivity.latitude != null && this.mainActivity.longitude != null) {

                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // A fresh timestamp title on each tap gives each retake a new .jpg name in
                        // the storage directory.
                        this.mainActivity.photoTitle = MainActivity1.getTimestamp(this.mainActivity);
                        MainActivity1.setPhotoFile(this.mainActivity, new File(MainActivity1.getStorageDir(this.mainActivity),
                                PhotoFileNameFormatter.format(new StringBuilder(), this.mainActivity.photoTitle, ".jpg")));
                        // The camera writes the full image to this file.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(MainActivity1.getPhotoFile(this.mainActivity)));
                        // Request code 0 is the same one the first capture listener uses, so the
                        // result handler cannot tell the two apart by code.
                        this.mainActivity.startActivityForResult(intent, 0);
                    } else {

                        AlertDialog.Builder alert = new AlertDialog.Builder(this.mainActivity);
                        alert.setIcon(R.drawable.icono_aviso);
                        alert.setTitle(R.string.atencion);
                        alert.setMessage(R.string.para_continuar);
                        // This dialog is not marked cancelable, and its accept button opens
                        // location settings.
                        alert.setPositiveButton(R.string.aceptar,new OpenLocationSettingsAlertListener(this));
                        alert.setNegativeButton(R.string.salir,new OpenLocationSettingsDismissListener(this));
                        alert.show();
                    }
                } else {
                    // Shown while the newly registered listener has not yet stored a nonzero fix;
                    // tapping again later retries the check.
                    Toast.makeText(this.mainActivity.getApplicationContext(), R.string.esperando_coordenadas, Toast.LENGTH_LONG).show();
                }
            } else {
                // Without mounted storage no photo file is created, although the location listener
                // has already been re-registered.
                Toast.makeText(this.mainActivity.getApplicationContext(), R.string.falta_memoria, Toast.LENGTH_LONG).show();
            }
        }
    }

}
