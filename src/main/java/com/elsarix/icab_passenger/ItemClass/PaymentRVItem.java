/*
 * Holds one row of a payment-option list: an id, a label given either as a plain String or as a
 * SpannableString, an optional drawable resource id, and a selection flag that starts false.
 */
package com.elsarix.icab_passenger.ItemClass;

import android.text.SpannableString;

public class PaymentRVItem {

    private String id;
    private String title;
    private SpannableString spannabletTitle;
    private int drawableId;
    private Boolean isSelected = false;

    /**
     * Leaves title null, so rows built this way must be read through getSpannabletTitle.
     */
    public PaymentRVItem(String id, SpannableString spannabletTitle, int drawableId) {
        this.id = id;
        this.spannabletTitle = spannabletTitle;
        this.drawableId = drawableId;
    }
    /**
     * drawableId stays 0 here, and getSpannabletTitle returns null.
     */
    public PaymentRVItem(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public PaymentRVItem(String id, String title, int drawableId) {
        this.id = id;
        this.title = title;
        this.drawableId = drawableId;
    }


    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public Boolean isSelected() {
        return isSelected;
    }

    /**
     * Returns this so it can be chained onto a constructor call.
     */
    public PaymentRVItem setSelected(Boolean selected) {
        isSelected = selected;
        return this;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public SpannableString getSpannabletTitle() {
        return spannabletTitle;
    }
}
