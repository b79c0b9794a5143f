/*
 * Gson-mapped payload that wraps the "trips" JSON array as FutureTripItem objects; the list is
 * null when the key is missing.
 */
package com.elsarix.icab_passenger.model.futureHistoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("trips")
    @Expose
    private List<FutureTripItem> trips = null;

    public Data() {
    }

    /**
     * Keeps the list that is passed in, not a copy.
     */
    public Data(List<FutureTripItem> trips) {
        super();
        this.trips = trips;
    }

    public List<FutureTripItem> getTrips() {
        return trips;
    }

    public void setTrips(List<FutureTripItem> trips) {
        this.trips = trips;
    }

}
