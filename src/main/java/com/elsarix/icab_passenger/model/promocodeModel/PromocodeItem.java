/*
 * Describes one promo code as sent under coupon_code, coupon_text, coupon_type,
 * amount_or_percentage and color. All values are stored as Strings, with no parsing or validation.
 */
package com.elsarix.icab_passenger.model.promocodeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromocodeItem {

    @SerializedName("coupon_code")
    @Expose
    private String couponCode;
    @SerializedName("coupon_text")
    @Expose
    private String couponText;
    /**
     * Kept as raw text, and nothing here limits which values arrive. Code that branches on it
     * compares the strings itself.
     */
    @SerializedName("coupon_type")
    @Expose
    private String couponType;
    /**
     * Stored as text even when it holds a number, so a caller doing arithmetic must parse it and
     * handle null or non-numeric text. For example, Double.parseDouble("10") gives 10.0.
     */
    @SerializedName("amount_or_percentage")
    @Expose
    private String amountOrPercentage;
    /**
     * Passed on as sent; no colour format is checked here.
     */
    @SerializedName("color")
    @Expose
    private String color;

    /**
     * No args constructor for use in serialization
     * 
     */
    public PromocodeItem() {
    }

    public PromocodeItem(String couponCode, String couponText, String couponType, String amountOrPercentage, String color) {
        super();
        this.couponCode = couponCode;
        this.couponText = couponText;
        this.couponType = couponType;
        this.amountOrPercentage = amountOrPercentage;
        this.color = color;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponText() {
        return couponText;
    }

    public void setCouponText(String couponText) {
        this.couponText = couponText;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getAmountOrPercentage() {
        return amountOrPercentage;
    }

    public void setAmountOrPercentage(String amountOrPercentage) {
        this.amountOrPercentage = amountOrPercentage;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

}
