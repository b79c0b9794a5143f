/*
 * Stand-in for the Google Maps SDK's MarkerOptions (Play-services maps can't run here): the
 * settings GoogleMap.addMarker makes a Marker from.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    LatLng position;
    float rotation;
    /**
     * Where the position lies in the image, as fractions of its width and height; the default is
     * the middle of the bottom edge.
     */
    float anchorU = 0.5f;
    float anchorV = 1f;
    boolean flat;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /**
     * Degrees clockwise, about the anchor.
     */
    public MarkerOptions rotation(float rotation) {
        this.rotation = rotation;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    /**
     * Flat markers lie on the map; this map never tilts or turns, so it draws both kinds alike.
     */
    public MarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
