/*
 * Gson-mapped wallet history response that adds credit, debit and wallet totals and a list of
 * WalletHistoryItem rows to the fields inherited from ErrorModel.
 */
package com.elsarix.icab_passenger.model.ewalletHistoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elsarix.icab_passenger.model.errorModel.ErrorModel;

import java.util.List;

public class EwalletHistoryModel extends ErrorModel{

    /**
     * All three totals stay as the strings that were sent, and no arithmetic links them here, so
     * totalWallet is not computed as credit minus debit.
     */
    @SerializedName("total_credit")
    @Expose
    private String totalCredit;

    @SerializedName("total_debit")
    @Expose
    private String totalDebit;

    @SerializedName("total_wallet")
    @Expose
    private String totalWallet;

    /**
     * Null, not an empty list, when the response omits the "data" key, so check it before
     * iterating.
     */
    @SerializedName("data")
    @Expose
    private List<WalletHistoryItem> data = null;

    public List<WalletHistoryItem> getData() {
        return data;
    }

    public void setData(List<WalletHistoryItem> data) {
        this.data = data;
    }

    public String getTotalWallet() {

        return totalWallet;
    }

    public void setTotalWallet(String totalWallet) {

        this.totalWallet = totalWallet;
    }

    public String getTotalCredit() {

        return totalCredit;
    }

    public void setTotalCredit(String totalCredit) {

        this.totalCredit = totalCredit;
    }

    public String getTotalDebit() {

        return totalDebit;
    }

    public void setTotalDebit(String totalDebit) {

        this.totalDebit = totalDebit;
    }
}
