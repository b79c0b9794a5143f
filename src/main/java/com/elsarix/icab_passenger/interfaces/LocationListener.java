/*
 * Two callbacks: one receives a Location, the other a GoogleMap instance.
 */
package com.elsarix.icab_passenger.interfaces;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;

public interface LocationListener {
    void onChangeLocation(Location location);

    void onReadyForUpdateUi(GoogleMap googleMap);
}
