package com.elsarix.icab_passenger.adapters.ItemPicker;

/**
 * Row model for ItemPicker. Items have no id, so the picker matches its selection by title.
 */
public class Item {

    private String title;
    private boolean isSelected = false;

    public Item(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public Item setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }
}
