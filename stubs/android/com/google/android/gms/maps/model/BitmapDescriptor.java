/*
 * Stand-in for the Google Maps SDK's BitmapDescriptor (Play-services maps can't run here): a
 * marker image, given as a bitmap or as a drawable resource id that is decoded when first drawn.
 */
package com.google.android.gms.maps.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptor {

    private final int resourceId;
    private Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /**
     * The factory has no Context, so a resource image is decoded here, with the map view's
     * resources, and kept.
     */
    Bitmap getBitmap(Resources resources) {
        if (bitmap == null && resourceId != 0)
            bitmap = BitmapFactory.decodeResource(resources, resourceId);
        return bitmap;
    }
}
