/*
 * Stand-in for the Google Maps SDK's SupportMapFragment (Play-services renderer can't run here):
 * an androidx Fragment whose view is a plain stand-in map view; getMapAsync hands its GoogleMap
 * over once that view exists.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private PlainMapView mapView;
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new PlainMapView(inflater.getContext());
        for (OnMapReadyCallback callback : waiting)
            mapView.getMapAsync(callback);
        waiting.clear();
        return mapView;
    }

    /**
     * The callback runs on the main thread after the current event, or once the view is created.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (mapView == null)
            waiting.add(callback);
        else
            mapView.getMapAsync(callback);
    }
}
