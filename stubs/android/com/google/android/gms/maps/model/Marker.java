/*
 * Stand-in for the Google Maps SDK's Marker (Play-services renderer can't run here): an image at
 * a position on the stand-in map view, which can be moved, turned and removed.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import com.google.android.gms.maps.Projection;

import java.util.List;

public final class Marker {

    private final List<Marker> owner;
    private final View mapView;
    private final BitmapDescriptor icon;
    private final float anchorU;
    private final float anchorV;
    private LatLng position;
    private float rotation;

    /**
     * Made by GoogleMap.addMarker, which keeps it in owner and draws it on mapView.
     */
    public Marker(MarkerOptions options, List<Marker> owner, View mapView) {
        this.owner = owner;
        this.mapView = mapView;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.position = options.position;
        this.rotation = options.rotation;
    }

    public void remove() {
        owner.remove(this);
        mapView.invalidate();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        mapView.invalidate();
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        mapView.invalidate();
    }

    /**
     * Called by the map view: the icon with its anchor on the projected position, turned about
     * the anchor. A marker without an image draws nothing.
     */
    public void draw(Canvas canvas, Projection projection) {
        Bitmap bitmap = icon == null ? null : icon.getBitmap(mapView.getResources());
        if (bitmap == null || position == null) return;
        Point point = projection.toScreenLocation(position);
        canvas.save();
        canvas.translate(point.x, point.y);
        canvas.rotate(rotation);
        canvas.drawBitmap(bitmap, -anchorU * bitmap.getWidth(), -anchorV * bitmap.getHeight(), null);
        canvas.restore();
    }
}
