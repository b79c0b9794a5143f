/*
 * Gson-mapped past-trip record that groups a status, driver, trip and cab details, a fare
 * breakdown, commission figures and receipt rows, with each nested object parsed from its own JSON
 * key. It also holds an isExpanded flag with no JSON annotation, which starts false and changes
 * only through setExpanded.
 */
package com.elsarix.icab_passenger.model.pastHistoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elsarix.icab_passenger.model.trackTripModel.ReceiptItem;

import java.util.List;

public class Trip {

    /**
     * Reuses ReceiptItem from the trackTripModel package; null, not an empty list, when
     * "receipt_rows" is absent.
     */
    @SerializedName("receipt_rows")
    @Expose
    private List<ReceiptItem> receiptRows = null;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("driver_details")
    @Expose
    private DriverDetails driverDetails;
    @SerializedName("trip_details")
    @Expose
    private TripDetails tripDetails;
    @SerializedName("cab_details")
    @Expose
    private CabDetails cabDetails;
    @SerializedName("fare_array")
    @Expose
    private FareArray fareArray;
    @SerializedName("commission_array")
    @Expose
    private CommissionArray commissionArray;

    private boolean isExpanded=false;

    public Trip() {
    }

    /**
     * Parameter order differs from field order: receiptRows comes sixth, after fareArray, even
     * though it is the first field declared, so take care when calling positionally. isExpanded
     * stays false.
     */
    public Trip(String status, DriverDetails driverDetails, TripDetails tripDetails, CabDetails cabDetails, FareArray fareArray, List<ReceiptItem> receiptRows, CommissionArray commissionArray) {
        super();
        this.status = status;
        this.driverDetails = driverDetails;
        this.tripDetails = tripDetails;
        this.cabDetails = cabDetails;
        this.fareArray = fareArray;
        this.receiptRows = receiptRows;
        this.commissionArray = commissionArray;
    }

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

    public CabDetails getCabDetails() {
        return cabDetails;
    }

    public void setCabDetails(CabDetails cabDetails) {
        this.cabDetails = cabDetails;
    }

    public FareArray getFareArray() {
        return fareArray;
    }

    public void setFareArray(FareArray fareArray) {
        this.fareArray = fareArray;
    }


    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it changes this Trip's
     * rows.
     */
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

    /**
     * The flag lives on each instance, so any newly built Trip, such as one from a fresh parse,
     * starts at false.
     */
    public boolean isExpanded() {

        return isExpanded;
    }

    public void setExpanded(boolean expanded) {

        isExpanded = expanded;
    }
}
