/*
 * Stand-in for the Google Maps SDK's GoogleMap (Play-services renderer can't run here): the map
 * of one stand-in map view. It keeps the markers, polylines and camera that the view draws; the
 * camera moves at once or animated, and each move ends in onCameraIdle.
 */
package com.google.android.gms.maps;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    final UiSettings uiSettings = new UiSettings();

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition.Builder().target(new LatLng(0, 0)).zoom(2).build();
    private ValueAnimator animation;
    private OnCameraIdleListener onCameraIdleListener;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;

    GoogleMap(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, view);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines, view);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    public void moveCamera(CameraUpdate update) {
        stopAnimation();
        setCamera(update.resolve(view.getWidth(), view.getHeight()));
        cameraIdle();
    }

    /**
     * Moves the camera in a straight line over durationMs. Another camera move or a touch
     * cancels it; callback may be null.
     */
    public void animateCamera(CameraUpdate update, int durationMs, final CancelableCallback callback) {
        stopAnimation();
        final CameraPosition from = camera;
        final CameraPosition to = update.resolve(view.getWidth(), view.getHeight());
        animation = ValueAnimator.ofFloat(0f, 1f).setDuration(Math.max(0, durationMs));
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float t = animator.getAnimatedFraction();
                setCamera(new CameraPosition.Builder()
                        .target(new LatLng(from.target.latitude + t * (to.target.latitude - from.target.latitude),
                                from.target.longitude + t * (to.target.longitude - from.target.longitude)))
                        .zoom(from.zoom + t * (to.zoom - from.zoom))
                        .build());
            }
        });
        animation.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animator) {
                cancelled = true;
                if (callback != null) callback.onCancel();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (cancelled) return;
                animation = null;
                setCamera(to);
                if (callback != null) callback.onFinish();
                cameraIdle();
            }
        });
        animation.start();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /**
     * A snapshot of the current camera and view size.
     */
    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Stored only: the stand-in view draws no my-location dot.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /**
     * The callback runs once the map view has been laid out with a size (at once, posted, if it
     * already has been), so camera updates that fit bounds can be applied from it.
     */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        final Runnable loaded = new Runnable() {
            @Override
            public void run() {
                callback.onMapLoaded();
            }
        };
        if (view.isLaidOut() && view.getWidth() > 0 && view.getHeight() > 0) {
            handler.post(loaded);
            return;
        }
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (v.getWidth() == 0 || v.getHeight() == 0) return;
                v.removeOnLayoutChangeListener(this);
                handler.post(loaded);
            }
        });
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    /**
     * Stored only: the stand-in view draws one plain map type.
     */
    public void setMapType(int type) {
        mapType = type;
    }

    void setCamera(CameraPosition position) {
        camera = position;
        view.invalidate();
    }

    /**
     * The camera has stopped: the listener is told after the current event.
     */
    void cameraIdle() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
            }
        });
    }

    void stopAnimation() {
        if (animation == null) return;
        ValueAnimator running = animation;
        animation = null;
        running.cancel();
    }
}
