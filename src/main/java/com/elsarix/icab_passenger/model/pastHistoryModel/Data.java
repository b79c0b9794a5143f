/*
 * Holds the trips array of a past history reply as a List of Trip.
 */
package com.elsarix.icab_passenger.model.pastHistoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * The null initializer runs in the no-argument constructor Gson uses, so a missing trips key
     * gives null while an empty array gives an empty list.
     */
    @SerializedName("trips")
    @Expose
    private List<Trip> trips = null;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Data() {
    }

    public Data(List<Trip> trips) {
        super();
        this.trips = trips;
    }

    public List<Trip> getTrips() {
        return trips;
    }

    public void setTrips(List<Trip> trips) {
        this.trips = trips;
    }

}
