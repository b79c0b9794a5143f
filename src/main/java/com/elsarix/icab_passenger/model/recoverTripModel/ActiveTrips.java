/*
 * Holds the trip_id of one trip as a String, read by Gson and changed only through its setter. It
 * is null when the key is missing.
 */
package com.elsarix.icab_passenger.model.recoverTripModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActiveTrips {

    @SerializedName("trip_id")
    @Expose
    private String tripId;

    /**
     * No args constructor for use in serialization
     * 
     */
    public ActiveTrips() {
    }

    public ActiveTrips(String tripId) {
        super();
        this.tripId = tripId;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

}
