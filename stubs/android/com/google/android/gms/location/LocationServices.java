/*
 * Stand-in for Play services' LocationServices (the fused provider can't run here): gives the
 * stand-in FusedLocationProviderClient, which works through the platform LocationManager.
 */
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
