/*
 * Gson-mapped fare breakdown of a past trip, read from a Trip's "fare_array" object, with all
 * fifteen fields held as strings. Nothing here computes or checks totals: each getter returns
 * exactly what was deserialized or set, and any field missing from the JSON stays null.
 */
package com.elsarix.icab_passenger.model.pastHistoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FareArray {

    /**
     * time and totalTime are separate keys, as are distance and totalDistance, and the class does
     * not derive one value from the other.
     */
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * cashPay and walletPay are independent strings; no rule here makes cashPay plus walletPay
     * equal totalFare.
     */
    @SerializedName("cash_pay")
    @Expose
    private String cashPay;
    @SerializedName("distance")
    @Expose
    private String distance;
    @SerializedName("total_fare")
    @Expose
    private String totalFare;
    @SerializedName("total_time")
    @Expose
    private String totalTime;
    @SerializedName("wallet_pay")
    @Expose
    private String walletPay;
    @SerializedName("coupon_code")
    @Expose
    private String couponCode;
    /**
     * realCharge and totalFare are separate keys and nothing links them here, so callers decide
     * which one to use.
     */
    @SerializedName("real_charge")
    @Expose
    private String realCharge;
    /**
     * farePerMin is only stored; no product with time or totalTime is computed in this class.
     */
    @SerializedName("fare_per_min")
    @Expose
    private String farePerMin;
    /**
     * minimumCharge is only stored; nothing here compares it with totalFare.
     */
    @SerializedName("minimum_charge")
    @Expose
    private String minimumCharge;
    /**
     * totalDiscount and couponDiscount are both stored as sent; totalDiscount is not summed from
     * couponDiscount in this class.
     */
    @SerializedName("total_discount")
    @Expose
    private String totalDiscount;
    @SerializedName("total_distance")
    @Expose
    private String totalDistance;
    @SerializedName("coupon_discount")
    @Expose
    private String couponDiscount;
    /**
     * distanceCharge and additionalCharge are stored separately and are never added into totalFare
     * by this class.
     */
    @SerializedName("distance_charge")
    @Expose
    private String distanceCharge;
    @SerializedName("additional_charge")
    @Expose
    private String additionalCharge;

    /**
     * Gson uses this no-argument constructor and then sets fields reflectively, so any absent key
     * leaves its field null.
     */
    public FareArray() {
    }

    /**
     * Fifteen String parameters in declaration order; because they share one type, a swapped pair
     * compiles and silently misplaces values, for example passing totalFare where distance
     * belongs.
     */
    public FareArray(String time, String cashPay, String distance, String totalFare, String totalTime, String walletPay, String couponCode, String realCharge, String farePerMin, String minimumCharge, String totalDiscount, String totalDistance, String couponDiscount, String distanceCharge, String additionalCharge) {
        super();
        this.time = time;
        this.cashPay = cashPay;
        this.distance = distance;
        this.totalFare = totalFare;
        this.totalTime = totalTime;
        this.walletPay = walletPay;
        this.couponCode = couponCode;
        this.realCharge = realCharge;
        this.farePerMin = farePerMin;
        this.minimumCharge = minimumCharge;
        this.totalDiscount = totalDiscount;
        this.totalDistance = totalDistance;
        this.couponDiscount = couponDiscount;
        this.distanceCharge = distanceCharge;
        this.additionalCharge = additionalCharge;
    }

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

    /**
     * Returns a string, so callers that need arithmetic must parse it and handle bad input:
     * Double.parseDouble throws NumberFormatException on "abc" and NullPointerException on null.
     */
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
