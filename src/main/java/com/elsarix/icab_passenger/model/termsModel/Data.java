/*
 * Holds the terms-and-conditions text read from the single "terms_and_conditions" key.
 */
package com.elsarix.icab_passenger.model.termsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Stored as the raw string received; this class does no trimming or formatting, and the field
     * stays null if the key is absent.
     */
    @SerializedName("terms_and_conditions")
    @Expose
    private String termsAndConditions;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Data() {
    }

    public Data(String termsAndConditions) {
        super();
        this.termsAndConditions = termsAndConditions;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

}
