package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.internal.MapsFactories;
import com.google.android.gms.common.internal.MapsService;
import com.google.android.gms.internal.maps.BitmapDescriptorFactoryDelegateProxy;
import com.google.android.gms.maps.internal.CameraUpdateFactoryDelegateProxy;

/**
 * Stand-in for the Maps SDK's map fragment: a blank view as the renderer, and the map handed to
 * callers later on the main thread.
 */
public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Like the maps initializer: makes the service's factories available, keeping any already set.
        MapsService service = new MapsService();
        if (MapsFactories.cameraUpdateFactory == null) {
            MapsFactories.cameraUpdateFactory = new CameraUpdateFactoryDelegateProxy(service);
        }
        if (MapsFactories.bitmapDescriptorFactory == null) {
            MapsFactories.bitmapDescriptorFactory = new BitmapDescriptorFactoryDelegateProxy(service);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The map renderer: a blank view.
        return new View(inflater.getContext());
    }

    /** Asks for the map; the callback gets it later on the main thread, never inside this call. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
