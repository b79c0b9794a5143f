/*
 * Holds a tracked trip's fare breakdown as fifteen text fields: distance and time figures,
 * per-minute and minimum rates, several charges, discounts, a coupon code, and the wallet and cash
 * payment amounts. Gson creates it through the implicit no-args constructor and fills each field
 * from its snake_case key. The class computes nothing, so any relation between the totals,
 * discounts and charges is exactly what the server sent. A key missing from the response leaves
 * its field null.
 */
package com.elsarix.icab_passenger.model.trackTripModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FareArray {

    /**
     * "distance" and "total_distance" are separate keys, as are "time" and "total_time"; each is
     * read on its own, and neither is derived from the other.
     */
    @SerializedName("distance")
    @Expose
    private String distance;
    @SerializedName("total_time")
    @Expose
    private String totalTime;

    @SerializedName("time")
    @Expose
    private String time;
    /**
     * Gson turns a JSON number here into its text form, so the number 12.5 and the string "12.5"
     * both arrive as the string 12.5.
     */
    @SerializedName("wallet_pay")
    @Expose
    private String walletPay;
    @SerializedName("total_fare")
    @Expose
    private String totalFare;
    @SerializedName("cash_pay")
    @Expose
    private String cashPay;
    @SerializedName("coupon_discount")
    @Expose
    private String couponDiscount;
    @SerializedName("additional_charge")
    @Expose
    private String additionalCharge;
    @SerializedName("distance_charge")
    @Expose
    private String distanceCharge;
    @SerializedName("total_distance")
    @Expose
    private String totalDistance;
    @SerializedName("total_discount")
    @Expose
    private String totalDiscount;
    /**
     * The rates stay unparsed text; converting a blank or null value to a number at the point of
     * use throws.
     */
    @SerializedName("minimum_charge")
    @Expose
    private String minimumCharge;
    @SerializedName("fare_per_min")
    @Expose
    private String farePerMin;
    @SerializedName("real_charge")
    @Expose
    private String realCharge;
    /**
     * Stays null when the key is absent or JSON null, so check it before showing it.
     */
    @SerializedName("coupon_code")
    @Expose
    private String couponCode;

    /**
     * The accessors do not follow the field order; each getter and setter pair touches only its
     * own field.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCashPay() {
        return cashPay;
    }

    public void setCashPay(String cashPay) {
        this.cashPay = cashPay;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(String totalFare) {
        this.totalFare = totalFare;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getWalletPay() {
        return walletPay;
    }

    public void setWalletPay(String walletPay) {
        this.walletPay = walletPay;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getRealCharge() {
        return realCharge;
    }

    public void setRealCharge(String realCharge) {
        this.realCharge = realCharge;
    }

    public String getFarePerMin() {
        return farePerMin;
    }

    public void setFarePerMin(String farePerMin) {
        this.farePerMin = farePerMin;
    }

    public String getMinimumCharge() {
        return minimumCharge;
    }

    public void setMinimumCharge(String minimumCharge) {
        this.minimumCharge = minimumCharge;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public String getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(String totalDistance) {
        this.totalDistance = totalDistance;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public String getDistanceCharge() {
        return distanceCharge;
    }

    public void setDistanceCharge(String distanceCharge) {
        this.distanceCharge = distanceCharge;
    }

    public String getAdditionalCharge() {
        return additionalCharge;
    }

    public void setAdditionalCharge(String additionalCharge) {
        this.additionalCharge = additionalCharge;
    }

}
