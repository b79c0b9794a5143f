/*
 * Maps a JSON object's cab_type key onto cabType; Gson uses the no-argument constructor, and a
 * missing key leaves cabType null.
 */
package com.elsarix.icab_passenger.model.futureHistoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CabDetails {

    /**
     * The annotation fixes the JSON key, so the field can be renamed without changing parsing.
     */
    @SerializedName("cab_type")
    @Expose
    private String cabType;

    /**
     * No args constructor for use in serialization
     * 
     */
    public CabDetails() {
    }

    public CabDetails(String cabType) {
        super();
        this.cabType = cabType;
    }

    public String getCabType() {
        return cabType;
    }

    public void setCabType(String cabType) {
        this.cabType = cabType;
    }

}
