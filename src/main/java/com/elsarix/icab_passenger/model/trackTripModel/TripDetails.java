/*
 * Describes a trip's route: the start and end addresses as text, and the two end points as boxed
 * coordinates under start_latitude, start_longitude, end_latitude and end_longitude. It shares its
 * simple name with pastHistoryModel's TripDetails, which has trip_id and dates but no coordinates.
 * The import therefore decides which keys are read.
 */
package com.elsarix.icab_passenger.model.trackTripModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripDetails {

    @SerializedName("start_location")
    @Expose
    private String startLocation;
    @SerializedName("end_location")
    @Expose
    private String endLocation;
    /**
     * Each coordinate is a Double that stays null when its key is missing. Build a position only
     * when both halves are present, since unboxing a null into new LatLng throws
     * NullPointerException.
     */
    @SerializedName("start_latitude")
    @Expose
    private Double startLatitude;
    @SerializedName("start_longitude")
    @Expose
    private Double startLongitude;
    @SerializedName("end_latitude")
    @Expose
    private Double endLatitude;
    @SerializedName("end_longitude")
    @Expose
    private Double endLongitude;

    /**
     * No args constructor for use in serialization
     * 
     */
    public TripDetails() {
    }

    /**
     * Takes the two addresses, then start latitude, start longitude, end latitude and end
     * longitude, with no range checks.
     */
    public TripDetails(String startLocation, String endLocation, Double startLatitude, Double startLongitude, Double endLatitude, Double endLongitude) {
        super();
        this.startLocation = startLocation;
        this.endLocation = endLocation;
        this.startLatitude = startLatitude;
        this.startLongitude = startLongitude;
        this.endLatitude = endLatitude;
        this.endLongitude = endLongitude;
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

    public Double getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(Double startLatitude) {
        this.startLatitude = startLatitude;
    }

    public Double getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(Double startLongitude) {
        this.startLongitude = startLongitude;
    }

    public Double getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(Double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public Double getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(Double endLongitude) {
        this.endLongitude = endLongitude;
    }

}
