/*
 * Stand-in for Play services' FusedLocationProviderClient (the fused provider can't run here):
 * hands location requests on to the platform LocationManager (the GPS provider, and the network
 * provider when it is enabled) and passes each fix to the LocationCallback.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {

    private final LocationManager locationManager;
    private final Map<LocationCallback, List<LocationListener>> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Fixes come no more often than the request's fastest interval, on the given looper, or on the
     * main looper when it is null. A callback asked for again replaces its earlier request. Needs
     * a location permission, as LocationManager does.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        List<String> providers = new ArrayList<>();
        if (locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER))
            providers.add(LocationManager.GPS_PROVIDER);
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
            providers.add(LocationManager.NETWORK_PROVIDER);

        List<LocationListener> providerListeners = new ArrayList<>();
        for (String provider : providers) {
            // One listener per provider: LocationManager keeps one registration per listener.
            LocationListener listener = new ResultListener(callback);
            locationManager.requestLocationUpdates(provider, request.fastestInterval, 0, listener,
                    looper != null ? looper : Looper.getMainLooper());
            providerListeners.add(listener);
        }
        listeners.put(callback, providerListeners);
        return Tasks.forResult(null);
    }

    /**
     * Removing a callback that has no request does nothing.
     */
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        List<LocationListener> providerListeners = listeners.remove(callback);
        if (providerListeners != null) {
            for (LocationListener listener : providerListeners)
                locationManager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    private static class ResultListener implements LocationListener {

        private final LocationCallback callback;

        ResultListener(LocationCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onLocationChanged(Location location) {
            callback.onLocationResult(new LocationResult(location));
        }

        // Abstract before API 30, so declared here for older devices.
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
}
