/*
 * Holds a response whose "data" key is a JSON array, parsed into a list of PromocodeItem, next to
 * the fields inherited from ErrorModel.
 */
package com.elsarix.icab_passenger.model.promocodeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elsarix.icab_passenger.model.errorModel.ErrorModel;

import java.util.List;

public class PromocodeModel extends ErrorModel {

    /**
     * Stays null, not empty, when "data" is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<PromocodeItem> data = null;

    public List<PromocodeItem> getData() {
        return data;
    }

    public void setData(List<PromocodeItem> data) {
        this.data = data;
    }


}
