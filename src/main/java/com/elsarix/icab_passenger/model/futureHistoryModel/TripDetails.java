/*
 * Maps one trip summary from JSON: trip_id, start_location, end_location and start_date fill four
 * String fields, each null when its key is absent. The four-argument constructor takes them in
 * that same order, so swapping two String arguments compiles but stores values under the wrong
 * fields.
 */
package com.elsarix.icab_passenger.model.futureHistoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripDetails {

    @SerializedName("trip_id")
    @Expose
    private String tripId;
    @SerializedName("start_location")
    @Expose
    private String startLocation;
    @SerializedName("end_location")
    @Expose
    private String endLocation;
    /**
     * start_date is kept as raw text, so any date parsing or formatting is left to whoever reads
     * getStartDate.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;

    /**
     * No args constructor for use in serialization
     * 
     */
    public TripDetails() {
    }

    public TripDetails(String tripId, String startLocation, String endLocation, String startDate) {
        super();
        this.tripId = tripId;
        this.startLocation = startLocation;
        this.endLocation = endLocation;
        this.startDate = startDate;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

}
