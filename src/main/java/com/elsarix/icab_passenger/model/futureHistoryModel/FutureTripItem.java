/*
 * Gson-mapped trip entry with a status string, TripDetails and CabDetails, plus an isExpanded flag
 * that has no JSON annotation and starts false.
 */
package com.elsarix.icab_passenger.model.futureHistoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FutureTripItem {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("trip_details")
    @Expose
    private TripDetails tripDetails;
    @SerializedName("cab_details")
    @Expose
    private CabDetails cabDetails;

    private boolean isExpanded;

    public FutureTripItem() {
    }

    /**
     * Leaves isExpanded at its default of false.
     */
    public FutureTripItem(String status, TripDetails tripDetails, CabDetails cabDetails) {
        super();
        this.status = status;
        this.tripDetails = tripDetails;
        this.cabDetails = cabDetails;
    }

    /**
     * Status is raw text; no fixed set of values is checked here.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public TripDetails getTripDetails() {
        return tripDetails;
    }

    public void setTripDetails(TripDetails tripDetails) {
        this.tripDetails = tripDetails;
    }

    public CabDetails getCabDetails() {
        return cabDetails;
    }

    public void setCabDetails(CabDetails cabDetails) {
        this.cabDetails = cabDetails;
    }

    public boolean isExpanded() {

        return isExpanded;
    }

    public void setExpanded(boolean expanded) {

        isExpanded = expanded;
    }
}
