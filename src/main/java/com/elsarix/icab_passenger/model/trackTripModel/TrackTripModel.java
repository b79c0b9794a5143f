/*
 * Wraps a trip-tracking response whose "data" key parses into a single TripData object, next to
 * the fields ErrorModel adds.
 */
package com.elsarix.icab_passenger.model.trackTripModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elsarix.icab_passenger.model.errorModel.ErrorModel;

public class TrackTripModel extends ErrorModel {

    @SerializedName("data")
    @Expose
    private TripData data;

    public TripData getData() {
        return data;
    }

    public void setData(TripData data) {
        this.data = data;
    }

}
