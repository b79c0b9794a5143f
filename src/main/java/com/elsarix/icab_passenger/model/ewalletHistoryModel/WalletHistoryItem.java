/*
 * Describes one wallet history entry as Gson reads it: four JSON keys map to four String fields,
 * and a key absent from the JSON leaves its field null. Every value, including amount and color,
 * stays text, so whoever reads them must parse the number or the color.
 */
package com.elsarix.icab_passenger.model.ewalletHistoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletHistoryItem {

    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("color")
    @Expose
    private String color;
    /**
     * The JSON key amount_type differs from the field name, so renaming the field is safe but
     * changing this annotation breaks parsing.
     */
    @SerializedName("amount_type")
    @Expose
    private String amountType;
    @SerializedName("duration")
    @Expose
    private String duration;

    /**
     * No args constructor for use in serialization
     * 
     */
    public WalletHistoryItem() {
    }

    public WalletHistoryItem(String amount, String color, String amountType, String duration) {
        super();
        this.amount = amount;
        this.color = color;
        this.amountType = amountType;
        this.duration = duration;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getAmountType() {
        return amountType;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

}
