/*
 * Gson-mapped payload with a trip id, a distance estimate and a charge estimate, each read from
 * its own JSON key.
 */
package com.elsarix.icab_passenger.model.bookTripModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("trip_id")
    @Expose
    private String tripId;
    /**
     * The distance estimate is kept as raw text; nothing here parses it into a number or attaches
     * a unit.
     */
    @SerializedName("total_distance_estimate")
    @Expose
    private String totalDistanceEstimate;
    /**
     * Boxed Integer, so a missing or null JSON value gives null rather than zero, and Gson rejects
     * a fractional number such as 12.5 instead of rounding it.
     */
    @SerializedName("total_charge_estimate")
    @Expose
    private Integer totalChargeEstimate;

    public Data() {
    }

    public Data(String tripId, String totalDistanceEstimate, Integer totalChargeEstimate) {
        super();
        this.tripId = tripId;
        this.totalDistanceEstimate = totalDistanceEstimate;
        this.totalChargeEstimate = totalChargeEstimate;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getTotalDistanceEstimate() {
        return totalDistanceEstimate;
    }

    public void setTotalDistanceEstimate(String totalDistanceEstimate) {
        this.totalDistanceEstimate = totalDistanceEstimate;
    }

    /**
     * Callers that unbox this into an int must check for null first, or unboxing throws
     * NullPointerException.
     */
    public Integer getTotalChargeEstimate() {
        return totalChargeEstimate;
    }

    public void setTotalChargeEstimate(Integer totalChargeEstimate) {
        this.totalChargeEstimate = totalChargeEstimate;
    }

}
