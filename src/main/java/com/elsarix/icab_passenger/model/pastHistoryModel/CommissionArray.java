/*
 * Gson-mapped commission breakdown read from a Trip's "commission_array" object, with every amount
 * held as a string exactly as it was sent.
 */
package com.elsarix.icab_passenger.model.pastHistoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommissionArray {

    /**
     * Amounts are kept as text, so callers must parse them, and no field is checked against
     * another, so totalCharge need not equal any sum of the rest.
     */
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
     * Stored as sent; turning it into a fraction, for example 15 into 0.15, is left to callers,
     * who must also handle null or non-numeric text.
     */
    @SerializedName("commission_percentage")
    @Expose
    private String commissionPercentage;

    public CommissionArray() {
    }

    /**
     * Five String parameters in the same order as the fields are declared; because they share one
     * type, swapping two of them still compiles and silently puts the values in the wrong fields.
     */
    public CommissionArray(String wage, String driverDebit, String totalCharge, String driverCredit, String commissionPercentage) {
        super();
        this.wage = wage;
        this.driverDebit = driverDebit;
        this.totalCharge = totalCharge;
        this.driverCredit = driverCredit;
        this.commissionPercentage = commissionPercentage;
    }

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
