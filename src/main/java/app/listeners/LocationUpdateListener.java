/*
 * Receives location fixes for the recapture flow and writes them into the shared activity, where
 * RecapturePhotoClickListener reads them before starting the camera. A nonzero fix is stored and
 * turns the capture button green. An exact 0,0 fix is not stored; instead the last known location
 * is tried, when fine-location permission allows it.
 */
package app.listeners;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

public class LocationUpdateListener implements LocationListener {

    public final RecapturePhotoClickListener captureListener;

    public LocationUpdateListener(RecapturePhotoClickListener captureListener) {
        this.captureListener = captureListener;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Either coordinate being nonzero counts as a real fix: 0,12.5 is stored, and only exactly
        // 0,0 falls to the branch below.
        if(location.getLatitude() != 0 || location.getLongitude() != 0) {
            this.captureListener.mainActivity.latitude = location.getLatitude();
            this.captureListener.mainActivity.longitude = location.getLongitude();
            // verde: ya hay coordenadas
            this.captureListener.mainActivity.captureButton.setBackgroundColor(Color.GREEN);
        } else if(this.captureListener.mainActivity.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            // On a 0,0 fix, falls back to the last known location, but only when fine location
            // permission is granted.
            Location lastKnownLocation = this.captureListener.mainActivity.locationManager.getLastKnownLocation(this.captureListener.mainActivity.provider);
            // With no cached location, the coordinates keep their earlier values and the button
            // colour is left unchanged.
            if (lastKnownLocation != null) {
                this.captureListener.mainActivity.latitude = lastKnownLocation.getLatitude();
                this.captureListener.mainActivity.longitude = lastKnownLocation.getLongitude();
            }
        }
    }

    /**
     * The status and provider on/off callbacks are empty, because the click listeners check
     * isProviderEnabled themselves on each tap.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
