/*
 * Stand-in for the Google Maps SDK's CameraUpdate (Play-services maps can't run here): a camera
 * move, either to a given position or to fit a box into the map view.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    private final CameraPosition position;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(CameraPosition position) {
        this.position = position;
        this.bounds = null;
        this.padding = 0;
    }

    CameraUpdate(LatLngBounds bounds, int padding) {
        this.position = null;
        this.bounds = bounds;
        this.padding = padding;
    }

    /**
     * The camera position for a map view of this size. Fitting a box needs a laid-out view.
     */
    CameraPosition resolve(int width, int height) {
        if (bounds == null) return position;
        if (width == 0 || height == 0)
            throw new IllegalStateException("The map has no size yet: fitting bounds needs a laid-out map view");
        return Projection.fit(bounds, width - 2 * padding, height - 2 * padding);
    }
}
