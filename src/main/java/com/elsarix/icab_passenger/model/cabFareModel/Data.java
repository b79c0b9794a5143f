/*
 * Gson-mapped payload that pairs a list of NearestQuote cab entries with one polyline string.
 */
package com.elsarix.icab_passenger.model.cabFareModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elsarix.icab_passenger.model.quoteModel.NearestQuote;

import java.util.List;

public class Data {

    @SerializedName("cab_details")
    @Expose
    private List<NearestQuote> cabDetails = null;
    /**
     * The polyline arrives as one opaque string; nothing in this class decodes it into
     * coordinates.
     */
    @SerializedName("polyline")
    @Expose
    private String polyline;

    public Data() {
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getCabDetails.
     */
    public Data(List<NearestQuote> cabDetails, String polyline) {
        super();
        this.cabDetails = cabDetails;
        this.polyline = polyline;
    }

    public List<NearestQuote> getCabDetails() {
        return cabDetails;
    }

    public void setCabDetails(List<NearestQuote> cabDetails) {
        this.cabDetails = cabDetails;
    }

    public String getPolyline() {
        return polyline;
    }

    public void setPolyline(String polyline) {
        this.polyline = polyline;
    }

}
