/*
 * Stand-in for Play services' fused-location LocationCallback (the fused provider can't run
 * here): receives the fixes of FusedLocationProviderClient.requestLocationUpdates.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }
}
