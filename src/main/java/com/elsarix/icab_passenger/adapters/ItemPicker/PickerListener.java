package com.elsarix.icab_passenger.adapters.ItemPicker;

public interface PickerListener {
    /**
     * Receives the chosen Item itself rather than its list position.
     */
    void onSelectItem(Item item);
}
