package app.listeners;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Load values for gps location.
 *
 */

public class GpsLocationListener implements LocationListener {

    /**
     * Capture button click class.
     */
    public final CapturePhotoClickListener parent;

    /**
     * Contructor of listener class.
     *
     * @param parent Capture button click class.
     */
    public GpsLocationListener(CapturePhotoClickListener parent) {
        this.parent = parent;
    }

    /**
     * A fix at exactly 0,0 is treated as no fix. With fine location granted, the fallback stores
     * the provider's last known location instead, if there is one.
     */
    public void onLocationChanged(Location arg0) {
        // Initialize the location fields
        if ((arg0.getLatitude()) == 0 && (arg0.getLongitude()) == 0) {
            if (parent.mainActivity.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED) {
                Location localizacionGPS = parent.mainActivity.locationManager
                        .getLastKnownLocation(parent.mainActivity.provider);
                if (localizacionGPS != null) {
                    parent.mainActivity.latitude = localizacionGPS.getLatitude();
                    parent.mainActivity.longitude = localizacionGPS.getLongitude();
                }
            }
        } else {
            // Any other fix replaces the stored coordinates.
            parent.mainActivity.latitude = arg0.getLatitude();
            parent.mainActivity.longitude = arg0.getLongitude();
            // Green marks the capture button once a real fix has arrived.
            parent.mainActivity.captureButton.setBackgroundColor(Color.GREEN);
        }
    }

    /**
     * Provider and status changes are ignored.
     */
    public void onProviderDisabled(String arg0) {
    }

    public void onProviderEnabled(String arg0) {
    }

    public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
    }
}
