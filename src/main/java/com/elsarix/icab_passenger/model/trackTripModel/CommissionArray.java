/*
 * Holds a trip's commission figures, namely wage, driver debit and credit, total charge and
 * commission percentage, each kept as text from its snake_case key.
 */
package com.elsarix.icab_passenger.model.trackTripModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has no explicit constructor, so Gson creates it through the implicit no-args constructor and
 * sets fields by key.
 */
public class CommissionArray {

    @SerializedName("wage")
    @Expose
    private String wage;
    @SerializedName("driver_debit")
    @Expose
    private String driverDebit;
    @SerializedName("total_charge")
    @Expose
    private String totalCharge;
    @SerializedName("driver_credit")
    @Expose
    private String driverCredit;
    /**
     * Gson accepts a JSON string or a number here and keeps it as text, so a non-numeric value
     * only fails later, when some code parses it.
     */
    @SerializedName("commission_percentage")
    @Expose
    private String commissionPercentage;

    public String getWage() {
        return wage;
    }

    public void setWage(String wage) {
        this.wage = wage;
    }

    public String getDriverDebit() {
        return driverDebit;
    }

    public void setDriverDebit(String driverDebit) {
        this.driverDebit = driverDebit;
    }

    public String getTotalCharge() {
        return totalCharge;
    }

    public void setTotalCharge(String totalCharge) {
        this.totalCharge = totalCharge;
    }

    public String getDriverCredit() {
        return driverCredit;
    }

    public void setDriverCredit(String driverCredit) {
        this.driverCredit = driverCredit;
    }

    public String getCommissionPercentage() {
        return commissionPercentage;
    }

    public void setCommissionPercentage(String commissionPercentage) {
        this.commissionPercentage = commissionPercentage;
    }

}
