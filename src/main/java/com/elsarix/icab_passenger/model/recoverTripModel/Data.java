/*
 * Wraps the "active_trips" object of a trip-recovery response in a single ActiveTrips field.
 */
package com.elsarix.icab_passenger.model.recoverTripModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Stays null when the response has no "active_trips" key or it is JSON null, so check it
     * before use.
     */
    @SerializedName("active_trips")
    @Expose
    private ActiveTrips activeTrips;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Data() {
    }

    public Data(ActiveTrips activeTrips) {
        super();
        this.activeTrips = activeTrips;
    }

    public ActiveTrips getActiveTrips() {
        return activeTrips;
    }

    public void setActiveTrips(ActiveTrips activeTrips) {
        this.activeTrips = activeTrips;
    }

}
