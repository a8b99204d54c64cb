package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import d.b.a.a.e.e.MapsService;
import d.b.a.a.h.f.f_2;
import d.b.a.a.i.a.g_2;
import d.b.a.a.i.b_2;
import d.b.a.a.i.d_2;

/**
 * Stand-in for the Maps SDK's map fragment: a blank view as the renderer, and the map handed to
 * callers later on the main thread.
 */
public class SupportMapFragment extends Fragment {

    private final b_2 map = new b_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Like the maps initializer: makes the service's factories available, keeping any already set.
        MapsService service = new MapsService();
        if (d.b.a.a.e.e.b_2.f == null) {
            d.b.a.a.e.e.b_2.f = new g_2(service);
        }
        if (d.b.a.a.e.e.b_2.g_3 == null) {
            d.b.a.a.e.e.b_2.g_3 = new f_2(service);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The map renderer: a blank view.
        return new View(inflater.getContext());
    }

    /** Asks for the map; the callback gets it later on the main thread, never inside this call. */
    public void a(d_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(map));
    }
}
