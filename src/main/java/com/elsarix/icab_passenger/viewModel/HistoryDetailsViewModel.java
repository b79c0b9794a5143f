/*
 * Draws a finished trip's route on a map: a blue geodesic line through pathList, a marker at each
 * end, and a camera fitted to the line with gestures then locked. mGoogleMap and pathList are
 * public and must be set before addPolyline is called.
 */
package com.elsarix.icab_passenger.viewModel;

import android.app.Application;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.core.CoreViewModel;

import java.util.List;

public class HistoryDetailsViewModel extends CoreViewModel {

    public GoogleMap mGoogleMap;
    public List<LatLng> pathList;


    public HistoryDetailsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A null or empty path returns with nothing drawn; a one-point path puts both markers on the
     * same spot.
     */
    public void addPolyline(int height) {

        if (pathList == null || pathList.size() == 0) return;

        PolylineOptions rectLine = new PolylineOptions().width(5).color(
                Color.parseColor("#00AFF0"));
        rectLine.geodesic(true);

        for (int i = 0; i < pathList.size(); i++) {
            rectLine.add(pathList.get(i));
        }
        Polyline polyline = mGoogleMap.addPolyline(rectLine);

        mGoogleMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.ic_to)).anchor(0.5f, 0.5f)
                .position(pathList.get(0)));

        mGoogleMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.ic_from_round)).anchor(0.5f, 0.5f)
                .position(pathList.get(pathList.size() - 1)));


        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Bounds come from the polyline's points, which are the points added from pathList.
        for (int i = 0; i < polyline.getPoints().size(); i++) {
            builder.include(polyline.getPoints().get(i));
        }
        LatLngBounds bounds = builder.build();

        // padding is 12% of the given height
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, (int) (height * 0.12));
        // A height of 1000 gives 120 px of padding, and 833 gives 99 after truncation. A bounds
        // update with padding needs the map view to be laid out already.
        mGoogleMap.moveCamera(cameraUpdate);
        // Gestures go off after the fit so the route stays as framed.
        mGoogleMap.getUiSettings().setAllGesturesEnabled(false);
    }
}
