/*
 * Carries a quote payload that Gson fills from two keys: a list of NearestQuote entries under
 * "nearest_quotes" and a polyline string under "polyline".
 */
package com.elsarix.icab_passenger.model.quoteModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("nearest_quotes")
    @Expose
    private List<NearestQuote> nearestQuotes = null;
    /**
     * Kept as the raw string from the JSON; this class does no decoding of it.
     */
    @SerializedName("polyline")
    @Expose
    private String polyline;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Data() {
    }

    /**
     * Stores the given list by reference, so later changes to that list show through
     * getNearestQuotes.
     */
    public Data(List<NearestQuote> nearestQuotes, String polyline) {
        super();
        this.nearestQuotes = nearestQuotes;
        this.polyline = polyline;
    }

    public List<NearestQuote> getNearestQuotes() {
        return nearestQuotes;
    }

    public void setNearestQuotes(List<NearestQuote> nearestQuotes) {
        this.nearestQuotes = nearestQuotes;
    }

    public String getPolyline() {
        return polyline;
    }

    public void setPolyline(String polyline) {
        this.polyline = polyline;
    }

}
