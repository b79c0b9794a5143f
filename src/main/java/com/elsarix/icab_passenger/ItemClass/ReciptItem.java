/*
 * Builds one receipt line from a JSON object, reading title, value, bold flag and two colours as
 * strings; the getters return them unchanged.
 */
package com.elsarix.icab_passenger.ItemClass;

import org.json.JSONException;
import org.json.JSONObject;

public class ReciptItem {
    private String title;
    private String value;
    private String isBold;
    private String titleColor;
    private String valueColor;

    public ReciptItem(JSONObject reciptItem) {

        // Keys are read in this order; getString throws on the first missing key, which is only
        // logged, leaving that field and all later ones null.
        try {
            title = reciptItem.getString("title");
            value = reciptItem.getString("value");
            isBold = reciptItem.getString("bold");
            titleColor = reciptItem.getString("title_colour");
            valueColor = reciptItem.getString("font_colour");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getIsBold() {
        return isBold;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getValueColor() {
        return valueColor;
    }
}
