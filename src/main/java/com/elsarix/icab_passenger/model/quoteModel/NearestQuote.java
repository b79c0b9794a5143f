/*
 * Describes one quote entry, with a cab's id, name, image string, arrival estimate and total fare,
 * mapped by Gson from snake_case keys and from the upper-case key "ETA".
 */
package com.elsarix.icab_passenger.model.quoteModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NearestQuote {

    @SerializedName("cab_id")
    @Expose
    private Integer cabId;
    @SerializedName("cab_name")
    @Expose
    private String cabName;
    @SerializedName("cab_image")
    @Expose
    private String cabImage;
    /**
     * The JSON key is upper-case "ETA"; if the annotation no longer matches the key, this field
     * stays null after parsing.
     */
    @SerializedName("ETA")
    @Expose
    private String eTA;
    /**
     * The fare arrives as text, and Gson also turns a JSON number here into its string form;
     * nothing here checks that it is numeric.
     */
    @SerializedName("total_fare")
    @Expose
    private String totalFare;

    /**
     * No args constructor for use in serialization
     * 
     */
    public NearestQuote() {
    }

    /**
     * Arguments go in the order id, name, image, ETA, fare; the four adjacent String parameters
     * can be swapped without any compile error.
     */
    public NearestQuote(Integer cabId, String cabName, String cabImage, String eTA, String totalFare) {
        super();
        this.cabId = cabId;
        this.cabName = cabName;
        this.cabImage = cabImage;
        this.eTA = eTA;
        this.totalFare = totalFare;
    }

    /**
     * Returns a boxed Integer, so a missing "cab_id" reads back as null, and unboxing that to int
     * throws.
     */
    public Integer getCabId() {
        return cabId;
    }

    public void setCabId(Integer cabId) {
        this.cabId = cabId;
    }

    public String getCabName() {
        return cabName;
    }

    public void setCabName(String cabName) {
        this.cabName = cabName;
    }

    public String getCabImage() {
        return cabImage;
    }

    public void setCabImage(String cabImage) {
        this.cabImage = cabImage;
    }

    public String getETA() {
        return eTA;
    }

    public void setETA(String eTA) {
        this.eTA = eTA;
    }

    public String getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(String totalFare) {
        this.totalFare = totalFare;
    }


}
