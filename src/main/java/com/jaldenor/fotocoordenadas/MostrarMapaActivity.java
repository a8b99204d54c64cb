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

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import d.b.a.a.h.f.c_2;
import d.b.a.a.h.f.f_2;
import d.b.a.a.i.a.g_2;
import d.b.a.a.i.b_2;
import d.b.a.a.i.d_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Objects;

/**
 * Shows the photo as a map marker at the coordinates passed in the intent extras. The map callback
 * reads position, scaledPhoto, comment and the coordinate texts, all of which are set in onCreate.
 */
public class MostrarMapaActivity extends FragmentActivity implements d_2 {

    public b_2 map;
    public File photoFile;
    public Bitmap photo;
    public Double latitude =0.0;
    public Double longitude=0.0;

    public Bitmap scaledPhoto;
    public String latText;
    public String longText;
    public LatLng position;
    public String comment;

    @Override
    public void a(b_2 googleMap) {
        map = googleMap;

        // Centres the camera on position with zoom 18, tilt 60 and bearing 0.
        CameraPosition camera = new CameraPosition(position, 18, 60, 0);
        // Configuro un objeto de actualización para que cambie el centro y el zoom
        d.b.a.a.i.a_2 update;
        try {
            d.b.a.a.i.a.a_2 cameraFactory = d.b.a.a.e.e.b_2.f;
            b.b.b.a.a.b_2.b(cameraFactory, "CameraUpdateFactory is not initialized");
            d.b.a.a.h.f.a_2 factoryProxy = (g_2) cameraFactory;
            Parcel data = factoryProxy.e();
            c_2.a(data, camera);
            Parcel reply = factoryProxy.a(7, data);
            d.b.a.a.f.b_2 wrapper = d.b.a.a.f.b_2.a_2.a(reply.readStrongBinder());
            reply.recycle();
            update = new d.b.a.a.i.a_2(wrapper);
        } catch (RemoteException e) {
            throw new d.b.a.a.i.b.d_2(e);
        }

        // Returns to MainActivity1 only when neither fine nor coarse location is granted, and then
        // sets up nothing more.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // Recojo el contexto de la aplicación
            Context context = getApplicationContext();
            Intent lanzar = new Intent(context, MainActivity1.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(lanzar);
            finish();
            return;
        }

        // Añado tipo de mapa.
        map.a(2);
        map.a(update);
        map.a(true);

        // Añado una marca con la foto en el mapa.
        d.b.a.a.i.b.c_2 markerOptions = new d.b.a.a.i.b.c_2();
        // Uses the same latitude and longitude that position was built from.
        markerOptions.a = new LatLng(latitude, longitude);
        markerOptions.b_4 = comment;
        // With the default extras the snippet reads "Lat: 37.9876 Long: 14.9898".
        markerOptions.c = "Lat: " + latText + " Long: " + longText;
        d.b.a.a.i.b.b_2 mmap = map.a(markerOptions);
        // A photo that could not be read in onCreate leaves the marker with its default icon.
        if (scaledPhoto == null) {
            return;
        }

        d.b.a.a.i.b.a_2 icon;
        try {
            d.b.a.a.h.f.d_2 bitmapFactory = d.b.a.a.e.e.b_2.g_3;
            b.b.b.a.a.b_2.b(bitmapFactory, "IBitmapDescriptorFactory is not initialized");
            d.b.a.a.h.f.a_2 factoryProxy = (f_2) bitmapFactory;
            Parcel data = factoryProxy.e();
            c_2.a(data, scaledPhoto);
            Parcel reply = factoryProxy.a(6, data);
            d.b.a.a.f.b_2 wrapper = d.b.a.a.f.b_2.a_2.a(reply.readStrongBinder());
            reply.recycle();
            icon = new d.b.a.a.i.b.a_2(wrapper);
        } catch (RemoteException e) {
            throw new d.b.a.a.i.b.d_2(e);
        }
        mmap.a(icon);



    }

    /**
     * Método para volver a colocar el mapa en el sitio.
     * @param view
     */

    public void versitio(View view) {
        // Canbio de ubicación.
        d.b.a.a.i.a_2 update;
        // Sends position plus a zoom of 18, so the map goes back to the place without the tilt
        // used when it first opened.
        try {
            d.b.a.a.i.a.a_2 cameraFactory = d.b.a.a.e.e.b_2.f;
            b.b.b.a.a.b_2.b(cameraFactory, "CameraUpdateFactory is not initialized");
            d.b.a.a.h.f.a_2 factoryProxy = (g_2) cameraFactory;
            Parcel data = factoryProxy.e();
            c_2.a(data, this.position);
            data.writeFloat(18.0F);
            Parcel reply = factoryProxy.a(9, data);
            d.b.a.a.f.b_2 wrapper = d.b.a.a.f.b_2.a_2.a(reply.readStrongBinder());
            reply.recycle();
            update = new d.b.a.a.i.a_2(wrapper);
        } catch (RemoteException e) {
            throw new d.b.a.a.i.b.d_2(e);
        }
        map.a(update);
    }

    /**
     * Método que abre google Maps y lleva al usuario hasta el lugar.
     * @param view
     */

    public void comollegar(View view) {
        // The comment labels the place, as in "q=loc:37.9876,14.9898(Su coordenadas)".
        String name = comment;
        String coord = "http://maps.google.com/maps?q=loc:" + latitude + "," + longitude + "(" + name + ")";
        Intent local = new Intent(Intent.ACTION_VIEW, Uri.parse(coord));
        local.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(local);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        setContentView(R.layout.activity_mostrarmapa);



        Intent extras = getIntent();
        Bundle bundle = extras.getExtras();
        // getExtras() returns null when the intent has no extras, and this call then throws. Only
        // missing keys fall back to the defaults.
        String latitud = bundle.getString("latitud", "37.9876");
        String longitud = bundle.getString("longitud", "14.9898");
        comment = bundle.getString("comentario", "Su coordenadas");
        // An empty comment gets the version with a colon. A missing one gets the default without
        // it.
        if (comment.isEmpty()){
            comment = "Su coordenadas:";
        }

        // "foto" has no default, and new File(null) throws NullPointerException.
        String foto = bundle.getString("foto");
        // Non-numeric text makes parseDouble throw NumberFormatException.
        latitude = Double.parseDouble(latitud);
        longitude = Double.parseDouble(longitud);
        latText = latitude.toString();
        longText = longitude.toString();
        photoFile = new File(foto);

        try {
            photo = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.fromFile(photoFile));
            double height = photo.getHeight();
            double width = photo.getWidth();
            // Scales the photo to 300 px wide and keeps its aspect ratio. For example, 4000x3000
            // gives cons 0.075 and a height of 225.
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
        // Fails at once if the layout has no fragment with id map.
        SupportMapFragment mapFragment = (SupportMapFragment) Objects.requireNonNull(getSupportFragmentManager().findFragmentById(R.id.map));
        mapFragment.a((d_2) this);

        // Assigned after the map is requested; the map callback reads it.
        position = new LatLng(latitude, longitude); }

    @Override
    public void onDestroy() {
        // Drops the bitmap references so they can be collected.
        super.onDestroy();
        photo = null;
        photoFile = null;
        scaledPhoto = null;
    }
}
