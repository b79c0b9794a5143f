/*
 * Callback that passes one chosen PaymentRVItem back to its implementer.
 */
package com.elsarix.icab_passenger.interfaces;

import com.elsarix.icab_passenger.ItemClass.PaymentRVItem;

public interface PaymentPickerListener
{
    void onSelectPaymentItem(PaymentRVItem item);
}
