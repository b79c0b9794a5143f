/*
 * Gson-mapped holder for the JSON array under the key "domin_name", kept as a list of strings; the
 * list is null until it is set or deserialized.
 */
package com.elsarix.icab_passenger.model.DomainModal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DomainItem {

    @SerializedName("domin_name")
    @Expose
    private List<String> dominName = null;

    public List<String> getDominName() {
        return dominName;
    }

    public void setDominName(List<String> dominName) {
        this.dominName = dominName;
    }

}
