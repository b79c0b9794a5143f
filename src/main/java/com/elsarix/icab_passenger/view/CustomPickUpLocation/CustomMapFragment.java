package com.elsarix.icab_passenger.view.CustomPickUpLocation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * Map fragment whose view sits inside a MapWrapperLayout, so a drag listener sees every touch on
 * the map before the map handles it.
 */
public class CustomMapFragment extends SupportMapFragment {

    private MapWrapperLayout mapWrapperLayout;
    private MapWrapperLayout.OnDragListener onDragListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View originalContentView = super.onCreateView(inflater, container, savedInstanceState);
        mapWrapperLayout = new MapWrapperLayout(requireContext());
        mapWrapperLayout.addView(originalContentView);
        // A listener set before the view existed is applied now.
        mapWrapperLayout.setOnDragListener(onDragListener);
        return mapWrapperLayout;
    }

    /**
     * May be called before or after the view is created.
     */
    public void setOnDragListener(MapWrapperLayout.OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        if (mapWrapperLayout != null)
            mapWrapperLayout.setOnDragListener(onDragListener);
    }
}
