/*
 * Holds the otp string from a login response's data object; Gson fills it through the otp key, and
 * it stays null when that key is missing.
 */
package com.elsarix.icab_passenger.model.loginModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("otp")
    @Expose
    private String otp;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Data() {
    }

    public Data(String otp) {
        super();
        this.otp = otp;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

}
