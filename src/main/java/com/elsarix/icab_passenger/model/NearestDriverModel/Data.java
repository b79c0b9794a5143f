/*
 * Gson-mapped payload that holds the "nearest_drivers" JSON array as a list of NearestDriver
 * objects.
 */
package com.elsarix.icab_passenger.model.NearestDriverModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("nearest_drivers")
    @Expose
    private List<NearestDriver> nearestDrivers = null;

    /**
     * Gson builds the object through this no-argument constructor and then fills fields
     * reflectively, so nearestDrivers stays null if the key is absent.
     */
    public Data() {
    }

    public Data(List<NearestDriver> nearestDrivers) {
        super();
        this.nearestDrivers = nearestDrivers;
    }

    public List<NearestDriver> getNearestDrivers() {
        return nearestDrivers;
    }

    public void setNearestDrivers(List<NearestDriver> nearestDrivers) {
        this.nearestDrivers = nearestDrivers;
    }

}
