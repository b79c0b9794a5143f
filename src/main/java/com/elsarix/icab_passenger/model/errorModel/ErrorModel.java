package com.elsarix.icab_passenger.model.errorModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Base of every response model. error stays null on success; a failed call carries
 * {"error":{"message":"..."}}.
 */
public class ErrorModel {

    @SerializedName("error")
    @Expose
    private Error error;

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

}
