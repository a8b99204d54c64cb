/*
 * Shows a satellite map of one coordinate pair, with a marker whose icon is a scaled copy of a
 * photo, and offers recentring and handing the place to an external map viewer. onCreate reads the
 * latitude, longitude, comment and photo path from the launching intent's extras, scales the photo
 * to 300 pixels wide and then requests the map asynchronously. onMapReady receives the map and
 * uses the fields set in onCreate to move the camera, enable the location layer and add the
 * marker. versitio and comollegar read the same fields later, and versitio also needs the map that
 * onMapReady stores.
 */
package com.jaldenor.fotocoordenadas;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;

import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.common.internal.MapsFactories;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.BaseProxy;
import com.google.android.gms.internal.maps.BitmapDescriptorFactoryDelegateProxy;
import com.google.android.gms.internal.maps.IBitmapDescriptorFactoryDelegate;
import com.google.android.gms.internal.maps.ParcelHelper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.CameraUpdateFactoryDelegateProxy;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Objects;

public class MostrarMapaActivity extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Null until onMapReady stores the map, so versitio only works once the map is ready.
     */
    public GoogleMap map;
    public File photoFile;
    public Bitmap photo;
    /**
     * Both stay 0.0 until onCreate parses the intent extras; the marker and the external maps
     * query both use them.
     */
    public Double latitude =0.0;
    public Double longitude=0.0;

    /**
     * 300-pixel-wide copy of photo used as the marker icon; it stays null when the photo can't be
     * read.
     */
    public Bitmap scaledPhoto;
    public String latText;
    public String longText;
    /**
     * Camera target, built from latitude and longitude at the end of onCreate and read by
     * onMapReady and versitio.
     */
    public LatLng position;
    public String comment;

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        // Targets position with zoom 18, tilt 60 degrees and bearing 0, which gives an angled
        // close-up view.
        CameraPosition camera = new CameraPosition(position, 18, 60, 0);
        // Configuro un objeto de actualización para que cambie el centro y el zoom
        CameraUpdate update;
        try {
            // Builds the CameraUpdate by writing the camera position into a Parcel for the Maps
            // camera factory delegate and wrapping the returned binder. checkNotNull throws if the
            // factory is not initialized, and a RemoteException is rethrown unchecked as
            // RuntimeRemoteException. The update is built before the permission check, so it is
            // created even when the activity then leaves.
            ICameraUpdateFactoryDelegate cameraFactory = MapsFactories.cameraUpdateFactory;
            Preconditions.checkNotNull(cameraFactory, "CameraUpdateFactory is not initialized");
            BaseProxy factoryProxy = (CameraUpdateFactoryDelegateProxy) cameraFactory;
            Parcel data = factoryProxy.obtainAndWriteInterfaceToken();
            ParcelHelper.writeParcelable(data, camera);
            Parcel reply = factoryProxy.transactAndReadException(7, data);
            IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
            reply.recycle();
            update = new CameraUpdate(wrapper);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        // Returns to MainActivity1 only when neither fine nor coarse location is granted, and then
        // sets up nothing more.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // Recojo el contexto de la aplicación
            Context context = getApplicationContext();
            // If MainActivity1 is already in the task, CLEAR_TOP with SINGLE_TOP reuses it and
            // drops the activities above it instead of stacking a new copy; finish then removes
            // this screen.
            Intent lanzar = new Intent(context, MainActivity1.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(lanzar);
            finish();
            return;
        }

        // Añado tipo de mapa.
        map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        map.moveCamera(update);
        // The my-location layer needs a granted location permission, which is why the check above
        // returns before this point is reached.
        map.setMyLocationEnabled(true);

        // Añado una marca con la foto en el mapa.
        MarkerOptions markerOptions = new MarkerOptions();
        // Uses the same coordinates as position; the snippet shows the Double.toString text, e.g.
        // "Lat: 37.9876 Long: 14.9898" for the default extras.
        markerOptions.position = new LatLng(latitude, longitude);
        markerOptions.title = comment;
        markerOptions.snippet = "Lat: " + latText + " Long: " + longText;
        Marker mmap = map.addMarker(markerOptions);
        // A photo that could not be read in onCreate leaves the marker with its default icon.
        if (scaledPhoto == null) {
            return;
        }

        BitmapDescriptor icon;
        try {
            // Uses the same Parcel pattern as the camera update, here sending scaledPhoto to the
            // bitmap descriptor factory and wrapping the reply as the marker icon.
            IBitmapDescriptorFactoryDelegate bitmapFactory = MapsFactories.bitmapDescriptorFactory;
            Preconditions.checkNotNull(bitmapFactory, "IBitmapDescriptorFactory is not initialized");
            BaseProxy factoryProxy = (BitmapDescriptorFactoryDelegateProxy) bitmapFactory;
            Parcel data = factoryProxy.obtainAndWriteInterfaceToken();
            ParcelHelper.writeParcelable(data, scaledPhoto);
            Parcel reply = factoryProxy.transactAndReadException(6, data);
            IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
            reply.recycle();
            icon = new BitmapDescriptor(wrapper);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        mmap.setIcon(icon);



    }

    /**
     * Método para volver a colocar el mapa en el sitio.
     * @param view
     */

    public void versitio(View view) {
        // Canbio de ubicación.
        CameraUpdate update;
        try {
            ICameraUpdateFactoryDelegate cameraFactory = MapsFactories.cameraUpdateFactory;
            Preconditions.checkNotNull(cameraFactory, "CameraUpdateFactory is not initialized");
            BaseProxy factoryProxy = (CameraUpdateFactoryDelegateProxy) cameraFactory;
            Parcel data = factoryProxy.obtainAndWriteInterfaceToken();
            // Sends the stored position and a zoom of 18 to the camera factory, so the view
            // returns to the place at the zoom onMapReady used; map must already have been set by
            // onMapReady.
            ParcelHelper.writeParcelable(data, this.position);
            data.writeFloat(18.0F);
            Parcel reply = factoryProxy.transactAndReadException(9, data);
            IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
            reply.recycle();
            update = new CameraUpdate(wrapper);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        map.moveCamera(update);
    }

    /**
     * Método que abre google Maps y lleva al usuario hasta el lugar.
     * @param view
     */

    public void comollegar(View view) {
        // The comment labels the place, as in "q=loc:37.9876,14.9898(Su coordenadas)".
        String name = comment;
        // Joins the coordinates through Double.toString and inserts the comment as written as the
        // label in parentheses.
        String coord = "http://maps.google.com/maps?q=loc:" + latitude + "," + longitude + "(" + name + ")";
        Intent local = new Intent(Intent.ACTION_VIEW, Uri.parse(coord));
        // Starts the external viewer in a new task rather than on top of this activity.
        local.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(local);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A VmPolicy built with no detections replaces any VM-wide StrictMode policy, so VM checks
        // are off for the process from here on.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        setContentView(R.layout.activity_mostrarmapa);



        Intent extras = getIntent();
        Bundle bundle = extras.getExtras();
        // Missing extras fall back to these default coordinates; text that Double.parseDouble
        // can't read throws NumberFormatException below.
        String latitud = bundle.getString("latitud", "37.9876");
        String longitud = bundle.getString("longitud", "14.9898");
        comment = bundle.getString("comentario", "Su coordenadas");
        // Only an empty comment is replaced here, because a missing key already yields the default
        // from getString.
        if (comment.isEmpty()){
            comment = "Su coordenadas:";
        }

        String foto = bundle.getString("foto");
        latitude = Double.parseDouble(latitud);
        longitude = Double.parseDouble(longitud);
        latText = latitude.toString();
        longText = longitude.toString();
        photoFile = new File(foto);

        try {
            // A missing or unreadable file jumps to the catch blocks and leaves photo and
            // scaledPhoto null, which onMapReady treats as no custom icon.
            photo = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.fromFile(photoFile));
            double height = photo.getHeight();
            double width = photo.getWidth();
            // Keeps the aspect ratio at 300 pixels wide: a 4000x3000 photo gives cons 0.075 and a
            // height of 225, truncated to an int.
            double cons = 300 / width;
            double newHeight = cons * height;
            int ih = (int) newHeight;
            int iw = 300;
            scaledPhoto = Bitmap.createScaledBitmap(photo, iw, ih, true);
            if (scaledPhoto!=null){
                scaledPhoto.recycle();
                scaledPhoto = Bitmap.createScaledBitmap(photo, iw, ih, true);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // requireNonNull fails at once if the layout has no fragment with id map; getMapAsync
        // later calls onMapReady on this activity.
        SupportMapFragment mapFragment = (SupportMapFragment) Objects.requireNonNull(getSupportFragmentManager().findFragmentById(R.id.map));
        mapFragment.getMapAsync(this);

        // onMapReady reads position, so it must be set before that callback runs.
        position = new LatLng(latitude, longitude); }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the bitmap and file references when the activity is destroyed.
        photo = null;
        photoFile = null;
        scaledPhoto = null;
    }
}
