/*
 * Holds the single message string found under a failed response's error key; Gson uses the
 * no-argument constructor and fills message, which is null if the key is missing.
 */
package com.elsarix.icab_passenger.model.errorModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Error {

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Error() {
    }

    public Error(String message) {
        super();
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
