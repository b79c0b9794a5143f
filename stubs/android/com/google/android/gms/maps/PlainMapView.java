/*
 * Stand-in for the Google Maps SDK's map view (Play-services renderer can't run here): a plain
 * view that draws its GoogleMap's polylines and markers over a plain background, and pans the
 * camera when dragged with a finger.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

class PlainMapView extends View {

    private static final int BACKGROUND = 0xFFE8E6E1;

    final GoogleMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The touch-down point and the projection then: during a drag the map point that was under
     * the finger stays under it.
     */
    private float downX;
    private float downY;
    private Projection downProjection;
    private boolean moved;

    PlainMapView(Context context) {
        super(context);
        map = new GoogleMap(this);
    }

    /**
     * Hands the map over after the current event, so the fragment's view is in place by then.
     */
    void getMapAsync(final OnMapReadyCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(BACKGROUND);
        Projection projection = map.getProjection();
        for (Polyline polyline : map.polylines)
            polyline.draw(canvas, projection);
        for (Marker marker : map.markers)
            marker.draw(canvas, projection);
    }

    /**
     * A drag moves the camera target; lifting the finger after a drag makes the camera idle.
     * With gestures switched off, touches are left to the views below.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!map.uiSettings.allGesturesEnabled) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                map.stopAnimation();
                downX = event.getX();
                downY = event.getY();
                downProjection = map.getProjection();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (downProjection == null) return false;
                if (event.getX() != downX || event.getY() != downY) {
                    moved = true;
                    Point center = new Point(Math.round(getWidth() / 2f + downX - event.getX()),
                            Math.round(getHeight() / 2f + downY - event.getY()));
                    map.setCamera(new CameraPosition.Builder()
                            .target(downProjection.fromScreenLocation(center))
                            .zoom(map.getCameraPosition().zoom)
                            .build());
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) endDrag();
                return true;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                return true;
            default:
                return true;
        }
    }

    private void endDrag() {
        if (moved) map.cameraIdle();
        downProjection = null;
        moved = false;
    }
}
