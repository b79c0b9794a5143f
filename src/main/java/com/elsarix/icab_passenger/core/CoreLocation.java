package com.elsarix.icab_passenger.core;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.elsarix.icab_passenger.interfaces.LocationListener;

/**
 * Base of the screens that follow the device location. It asks for the location permission,
 * receives fused location updates while resumed and hands each fix to the LocationListener.
 * Screens with a map pass this class to getMapAsync; the map is then handed on as well.
 * Location updates do not depend on a map, since some screens have none.
 */
public abstract class CoreLocation extends CoreActivity implements OnMapReadyCallback {

    /**
     * Must differ from the request codes the subclasses use (MainActivty: 100, 101, 102, 9000).
     */
    private static final int REQ_LOCATION_PERMISSION = 9100;
    private static final float DEFAULT_ZOOM = 15f;

    private LocationListener locationListener;
    private GoogleMap map;
    private Location lastLocation;
    /**
     * The map is centred on the device once, when both the map and a first fix exist.
     */
    private boolean isCentred = false;
    private boolean isRequestingUpdates = false;

    private FusedLocationProviderClient fusedLocationProviderClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(2000);
        locationRequest.setFastestInterval(2000);

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                Location location = locationResult.getLastLocation();
                if (location == null) return;
                lastLocation = location;
                centreOnce();
                if (locationListener != null)
                    locationListener.onChangeLocation(location);
            }
        };

        // Asked once per screen start; updates begin in onResume or after the grant.
        if (!hasLocationPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQ_LOCATION_PERMISSION);
        }
    }

    /**
     * If the map is already ready, the listener gets it at once.
     */
    public void setLocationListener(LocationListener locationListener) {
        this.locationListener = locationListener;
        if (map != null && locationListener != null)
            locationListener.onReadyForUpdateUi(map);
    }

    /**
     * The map is stored before the listener is told, so getDeviceLocation works from then on.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        if (locationListener != null)
            locationListener.onReadyForUpdateUi(map);
        centreOnce();
    }

    /**
     * Moves the camera to the latest fix and delivers that fix again. Does nothing without a map
     * or a fix.
     */
    public void getDeviceLocation() {
        if (map == null || lastLocation == null) return;
        moveToLastLocation();
        if (locationListener != null)
            locationListener.onChangeLocation(lastLocation);
    }

    private void centreOnce() {
        if (isCentred || map == null || lastLocation == null) return;
        isCentred = true;
        moveToLastLocation();
    }

    private void moveToLastLocation() {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), DEFAULT_ZOOM));
    }

    /**
     * Either fine or coarse location is enough.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void startLocationUpdates() {
        if (isRequestingUpdates || !hasLocationPermission()) return;
        isRequestingUpdates = true;
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    private void stopLocationUpdates() {
        if (!isRequestingUpdates) return;
        isRequestingUpdates = false;
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        startLocationUpdates();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopLocationUpdates();
    }

    /**
     * After a grant the updates start, and a map that was set up without the permission gets its
     * my-location layer.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQ_LOCATION_PERMISSION && hasLocationPermission()) {
            startLocationUpdates();
            if (map != null)
                map.setMyLocationEnabled(true);
        }
    }
}
