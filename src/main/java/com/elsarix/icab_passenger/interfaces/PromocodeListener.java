/*
 * Callback that passes a single PromocodeItem to its implementer.
 */
package com.elsarix.icab_passenger.interfaces;

import com.elsarix.icab_passenger.model.promocodeModel.PromocodeItem;

public interface PromocodeListener
{
    void onAddPromocode(PromocodeItem item);
}
