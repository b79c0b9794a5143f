/*
 * Callback that hands a list of ReceiptItem rows to its implementer.
 */
package com.elsarix.icab_passenger.interfaces;

import com.elsarix.icab_passenger.model.trackTripModel.ReceiptItem;

import java.util.List;

public interface PastHistoryListener {
    void onClickReceipt(List<ReceiptItem> receiptRows);
}
