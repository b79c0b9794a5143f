/*
 * Wraps a response whose "data" key holds a single PaymentItem, next to whatever fields ErrorModel
 * adds.
 */
package com.elsarix.icab_passenger.model.paymentMethodModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elsarix.icab_passenger.model.errorModel.ErrorModel;

public class PaymentModel extends ErrorModel{

    /**
     * Stays null when the JSON has no "data" key or it is JSON null.
     */
    @SerializedName("data")
    @Expose
    private PaymentItem data;

    public PaymentItem getData() {
        return data;
    }

    public void setData(PaymentItem data) {
        this.data = data;
    }
}
