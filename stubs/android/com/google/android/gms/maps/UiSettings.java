/*
 * Stand-in for the Google Maps SDK's UiSettings (Play-services maps can't run here): switches
 * for the map's controls and gestures. The stand-in view draws no controls, so only the gesture
 * switch changes what it does.
 */
package com.google.android.gms.maps;

public final class UiSettings {

    boolean compassEnabled = true;
    boolean myLocationButtonEnabled = true;
    boolean indoorLevelPickerEnabled = true;
    boolean mapToolbarEnabled = true;
    /**
     * When false the map view ignores touches, so a drag no longer moves the camera.
     */
    boolean allGesturesEnabled = true;

    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setIndoorLevelPickerEnabled(boolean enabled) {
        indoorLevelPickerEnabled = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }
}
