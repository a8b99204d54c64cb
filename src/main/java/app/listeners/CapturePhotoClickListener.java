/*
 * Handles a tap on the capture control: if the activity's location provider is off, it only shows
 * a warning dialog. Otherwise it re-registers a location listener, then launches the camera only
 * when external storage is mounted and the activity already holds a nonzero coordinate. The photo
 * file is named from a timestamp title inside the activity's storage directory and handed to the
 * camera as its output. All state (provider, location manager, listener, coordinates, photo title
 * and file) lives in the shared activity, which the dialog and location listeners reach through
 * this object.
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

public class CapturePhotoClickListener implements View.OnClickListener {

    public final MainActivity1 mainActivity;

    public CapturePhotoClickListener(MainActivity1 mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // When the provider is off, nothing else in this method runs, so no listener is registered
        // and no camera starts.
        if(!this.mainActivity.locationManager.isProviderEnabled(this.mainActivity.provider)) {

            // open GPS dialog
            AlertDialog.Builder alert = new AlertDialog.Builder(this.mainActivity);
            alert.setIcon(R.drawable.icono_aviso);
            alert.setCancelable(true);
            alert.setTitle(R.string.atencion);
            alert.setMessage(R.string.para_continuar);
            // Both button handlers receive this object, and through it they reach the activity.
            alert.setPositiveButton(R.string.aceptar,new OpenGpsSettingsListener(this));
            alert.setNegativeButton(R.string.salir,new DismissDialogListener(this));

            alert.show();
        } else {

            if (this.mainActivity.locationManager.isProviderEnabled(this.mainActivity.provider)) {
                // Each tap with the provider on replaces the stored listener with a new one, and the
                // old one stops.
                if (this.mainActivity.locationListener != null) {
                    this.mainActivity.locationManager.removeUpdates(this.mainActivity.locationListener);
                }
                this.mainActivity.locationListener = new GpsLocationListener(this);
                // Zero minimum time and zero minimum distance ask for every update the provider
                // delivers. Updates arrive asynchronously, so the coordinate check below in this
                // same tap sees only values stored before it.
                this.mainActivity.locationManager.requestLocationUpdates(this.mainActivity.provider, 0, 0, this.mainActivity.locationListener);
            }

            // obtener directorio y asignar un nombre para la foto
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                // A 0,0 pair counts as no fix yet, and only one coordinate needs to be nonzero:
                // latitude 0 with longitude 0 leads to the waiting toast, while latitude 0 with
                // longitude -3.7 passes.
                if (this.mainActivity.latitude != 0 || this.mainActivity.longitude != 0) {

                    // verificar que el GPS esté activo, y lanzar la cam
                    if (this.mainActivity.locationManager.isProviderEnabled(this.mainActivity.provider) && (this.mainActivity.latitude != null) && (this.mainActivity.longitude != null)) {

                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                        // The timestamp title is kept on the activity, and the file name is built
                        // from it with a .jpg suffix.
                        this.mainActivity.photoTitle = MainActivity1.getTimestamp(this.mainActivity);

                        // The file is stored through the activity's static setter, so later
                        // readers of getPhotoFile, such as the save handler, get this same path.
                        MainActivity1.setPhotoFile(this.mainActivity, new File(MainActivity1.getStorageDir(this.mainActivity), PhotoFileNameFormatter.format(
                                new StringBuilder(), this.mainActivity.photoTitle, ".jpg")));

                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(MainActivity1.getPhotoFile(this.mainActivity)));

                        // Request code 0 marks this capture when the activity receives the result.
                        this.mainActivity.startActivityForResult(intent, 0);
                    } else {

                        // Reached when the provider or a coordinate field fails this second check;
                        // unlike the first dialog, cancelable is left at its default here.
                        AlertDialog.Builder alert = new AlertDialog.Builder(this.mainActivity);
                        alert.setIcon(R.drawable.icono_aviso);
                        alert.setTitle(R.string.atencion);
                        alert.setMessage(R.string.para_continuar);
                        alert.setPositiveButton(R.string.aceptar, new EnableGpsListener(this));
                        alert.setNegativeButton(R.string.salir, new CancelDialogListener(this));


                        alert.show();
                    }
                } else {
                    // The listener was already registered above, so a later tap may find
                    // coordinates.
                    Toast.makeText(this.mainActivity.getApplicationContext(), R.string.esperando_coordenadas, Toast.LENGTH_LONG).show();

                }

            } else {
                // Storage is not mounted: the location listener is still registered, but no file
                // or camera intent is created.
                Toast.makeText(this.mainActivity.getApplicationContext(), R.string.falta_memoria, Toast.LENGTH_LONG).show();
            }
        }
    }
}
