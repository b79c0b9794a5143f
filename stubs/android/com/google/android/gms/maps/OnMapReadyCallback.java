/*
 * Stand-in for the Google Maps SDK's OnMapReadyCallback (Play-services maps can't run here):
 * receives the map from getMapAsync once the map view exists.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
