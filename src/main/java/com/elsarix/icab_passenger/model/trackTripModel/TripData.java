/*
 * Groups a tracked trip's payload: a status string, driver and trip detail objects, a FareArray,
 * receipt rows as a list, and a CommissionArray. Gson builds each nested object from its matching
 * snake_case key. Any key missing from the response leaves its field null, so callers must
 * null-check each section before reading into it.
 */
package com.elsarix.icab_passenger.model.trackTripModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripData {

    /**
     * The status is free text, and no set of allowed values is enforced here.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("driver_details")
    @Expose
    private DriverDetails driverDetails;
    @SerializedName("trip_details")
    @Expose
    private TripDetails tripDetails;
    @SerializedName("fare_array")
    @Expose
    private FareArray fareArray;
    /**
     * Initialised to null, so an absent "receipt_rows" gives null rather than an empty list; check
     * for null before iterating.
     */
    @SerializedName("receipt_rows")
    @Expose
    private List<ReceiptItem> receiptRows = null;
    /**
     * Parsed from "commission_array", which is a JSON object mapped to a single CommissionArray,
     * not to a list.
     */
    @SerializedName("commission_array")
    @Expose
    private CommissionArray commissionArray;


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DriverDetails getDriverDetails() {
        return driverDetails;
    }

    public void setDriverDetails(DriverDetails driverDetails) {
        this.driverDetails = driverDetails;
    }

    public TripDetails getTripDetails() {
        return tripDetails;
    }

    public void setTripDetails(TripDetails tripDetails) {
        this.tripDetails = tripDetails;
    }

    public FareArray getFareArray() {
        return fareArray;
    }

    public void setFareArray(FareArray fareArray) {
        this.fareArray = fareArray;
    }

    public List<ReceiptItem> getReceiptRows() {
        return receiptRows;
    }

    public void setReceiptRows(List<ReceiptItem> receiptRows) {
        this.receiptRows = receiptRows;
    }

    public CommissionArray getCommissionArray() {
        return commissionArray;
    }

    public void setCommissionArray(CommissionArray commissionArray) {
        this.commissionArray = commissionArray;
    }
}
