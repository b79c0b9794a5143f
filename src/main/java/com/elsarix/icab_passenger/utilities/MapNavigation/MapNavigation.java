package com.elsarix.icab_passenger.utilities.MapNavigation;

import android.content.Context;
import android.graphics.Color;

import com.elsarix.icab_passenger.utilities.Constants;
import com.elsarix.icab_passenger.utilities.Utility;
import com.elsarix.icab_passenger.utilities.retrofit.ApiRequest;
import com.elsarix.icab_passenger.utilities.retrofit.RetrofitRequest;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Draws the driving route of a started trip on the map, from the Maps directions service.
 */
public class MapNavigation {

    private Context context;
    private GoogleMap map;
    private boolean initialised = false;
    private Call<JsonObject> call;
    private Polyline polyline;

    /**
     * The map may still be null; then nothing is drawn.
     */
    public MapNavigation(Context context, GoogleMap map) {
        this.context = context;
        this.map = map;
    }

    /**
     * True as soon as startNavigation has been called, even before or without a route, so
     * repeated calls do not start it again.
     */
    public boolean isInitialised() {
        return initialised;
    }

    /**
     * Fetches the route from "from" to "to" and draws its overview polyline. A failed request or
     * an answer without a route draws nothing. The driver marker is moved and followed by the
     * caller, so it is not used here.
     */
    public void startNavigation(Marker driverMarker, LatLng from, LatLng to) {
        initialised = true;
        if (map == null)
            return;

        call = RetrofitRequest.getMapsRetrofitInstance().create(ApiRequest.class)
                .getDirection(from.latitude + "," + from.longitude, to.latitude + "," + to.longitude, Constants.MAPS_API_KEY);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() != 200 || response.body() == null)
                    return;
                try {
                    String points = response.body().getAsJsonArray("routes").get(0).getAsJsonObject()
                            .getAsJsonObject("overview_polyline").get("points").getAsString();
                    drawRoute(Utility.decodePolyline(points));
                } catch (RuntimeException e) {
                    // No routes (e.g. status ZERO_RESULTS) or a body of another shape.
                    Constants.makeLog(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Constants.makeLog(t.getMessage());
            }
        });
    }

    private void drawRoute(List<LatLng> path) {
        if (path.size() == 0)
            return;
        PolylineOptions options = new PolylineOptions()
                .width(8)
                .color(Color.parseColor("#0087ba"))
                .geodesic(true);
        for (int i = 0; i < path.size(); i++) {
            options.add(path.get(i));
        }
        polyline = map.addPolyline(options);
    }

    /**
     * Cancels a route request still in flight and removes the drawn route.
     */
    public void stopNavigation() {
        if (call != null)
            call.cancel();
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }
}
