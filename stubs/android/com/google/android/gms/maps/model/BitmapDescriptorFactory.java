/*
 * Stand-in for the Google Maps SDK's BitmapDescriptorFactory (Play-services maps can't run
 * here): makes marker images from a drawable resource or a bitmap.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    /**
     * The resource must be a bitmap image (PNG); it is decoded when the marker is first drawn.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(0, image);
    }
}
