package com.elsarix.icab_passenger.model.DomainModal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elsarix.icab_passenger.model.errorModel.ErrorModel;

/**
 * Gson-mapped response that adds a "data" object, parsed into DomainItem, to the fields it
 * inherits from ErrorModel; data stays null when the key is absent.
 */
public class DomainModel extends ErrorModel {

    @SerializedName("data")
    @Expose
    private DomainItem data;

    public DomainItem getData() {
        return data;
    }

    public void setData(DomainItem data) {
        this.data = data;
    }

}
