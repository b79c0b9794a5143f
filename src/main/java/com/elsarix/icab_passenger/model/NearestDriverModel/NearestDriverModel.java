/*
 * Wraps a nearest-driver response: the error key comes from ErrorModel and the data key fills the
 * data field, which stays null when the key is absent.
 */
package com.elsarix.icab_passenger.model.NearestDriverModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elsarix.icab_passenger.model.errorModel.ErrorModel;

public class NearestDriverModel extends ErrorModel {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

}
