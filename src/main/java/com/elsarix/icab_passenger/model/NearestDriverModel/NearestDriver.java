/*
 * Holds one driver position from JSON: Gson fills the latitude and longitude keys, and the setters
 * and two-argument constructor let code build or change a position.
 */
package com.elsarix.icab_passenger.model.NearestDriverModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NearestDriver {

    /**
     * Boxed Double, so a missing or null latitude key leaves null, and unboxing it to double
     * throws NullPointerException.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;

    /**
     * No args constructor for use in serialization
     * 
     */
    public NearestDriver() {
    }

    public NearestDriver(Double latitude, Double longitude) {
        super();
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

}
