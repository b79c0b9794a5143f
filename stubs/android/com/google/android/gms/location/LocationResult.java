/*
 * Stand-in for Play services' fused-location LocationResult (the fused provider can't run here):
 * one delivered fix.
 */
package com.google.android.gms.location;

import android.location.Location;

public final class LocationResult {

    private final Location lastLocation;

    LocationResult(Location lastLocation) {
        this.lastLocation = lastLocation;
    }

    public Location getLastLocation() {
        return lastLocation;
    }
}
