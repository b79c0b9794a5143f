/*
 * Stand-in for the Google Maps SDK's Projection (Play-services maps can't run here): converts
 * between map points and pixels of the map view, with a Web-Mercator projection of the camera
 * at the time it was taken (the world is 256 * 2^zoom pixels wide, the target in the middle of
 * the view).
 */
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class Projection {

    static final float MAX_ZOOM = 21;
    private static final double TILE_SIZE = 256;
    /**
     * The projection's square world ends here.
     */
    private static final double MAX_LATITUDE = 85.05112878;

    private final double centerX;
    private final double centerY;
    private final double scale;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.centerX = worldX(camera.target.longitude);
        this.centerY = worldY(camera.target.latitude);
        this.scale = TILE_SIZE * Math.pow(2, camera.zoom);
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng location) {
        return new Point((int) Math.round((worldX(location.longitude) - centerX) * scale + width / 2.0),
                (int) Math.round((worldY(location.latitude) - centerY) * scale + height / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        return new LatLng(latitude(centerY + (point.y - height / 2.0) / scale),
                longitude(centerX + (point.x - width / 2.0) / scale));
    }

    /**
     * The camera that centres the box and shows it as large as fits into width x height pixels.
     */
    static CameraPosition fit(LatLngBounds bounds, int width, int height) {
        double west = worldX(bounds.southwest.longitude);
        double east = worldX(bounds.northeast.longitude);
        double north = worldY(bounds.northeast.latitude);
        double south = worldY(bounds.southwest.latitude);
        // A single point gives an infinite scale, which ends at the highest zoom.
        double fitScale = Math.min(Math.max(width, 1) / (east - west), Math.max(height, 1) / (south - north));
        double zoom = Math.log(fitScale / TILE_SIZE) / Math.log(2);
        return new CameraPosition.Builder()
                .target(new LatLng(latitude((north + south) / 2), longitude((west + east) / 2)))
                .zoom((float) Math.max(0, Math.min(MAX_ZOOM, zoom)))
                .build();
    }

    /**
     * 0 at longitude -180, 1 at 180.
     */
    private static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    /**
     * 0 at the northern edge, 1 at the southern edge.
     */
    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double longitude(double worldX) {
        return worldX * 360 - 180;
    }

    private static double latitude(double worldY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY))));
    }
}
