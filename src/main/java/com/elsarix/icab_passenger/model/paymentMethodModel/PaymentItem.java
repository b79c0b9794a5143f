/*
 * Wraps the payment_methods JSON array as a list of plain strings, read and replaced whole through
 * its accessors.
 */
package com.elsarix.icab_passenger.model.paymentMethodModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentItem {

    /**
     * Starts null and stays null when the key is absent, so callers must check it before
     * iterating.
     */
    @SerializedName("payment_methods")
    @Expose
    private List<String> paymentMethods = null;

    /**
     * No args constructor for use in serialization
     * 
     */
    public PaymentItem() {
    }

    public PaymentItem(List<String> paymentMethods) {
        super();
        this.paymentMethods = paymentMethods;
    }

    public List<String> getPaymentMethods() {
        return paymentMethods;
    }

    public void setPaymentMethods(List<String> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

}
