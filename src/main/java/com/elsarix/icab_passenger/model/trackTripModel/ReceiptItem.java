/*
 * Holds one receipt row as Gson reads it from title, value, bold, colour and background. Every
 * value stays a String, including the flag and the colours, so the code that renders them does all
 * the interpreting.
 */
package com.elsarix.icab_passenger.model.trackTripModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One receipt row. bold is "Y" (any case) for a semi-bold title; colour and background are
 * "#RRGGBB", or "" for the default black text on white.
 */
public class ReceiptItem {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("bold")
    @Expose
    private String bold;
    /**
     * The key is spelled colour. The documented default is an empty string, not null, so a caller
     * using Color.parseColor must test for empty first, since parseColor("") throws.
     */
    @SerializedName("colour")
    @Expose
    private String colour;
    @SerializedName("background")
    @Expose
    private String background;

    /**
     * No args constructor for use in serialization
     * 
     */
    public ReceiptItem() {
    }

    /**
     * Arguments follow field order and none are checked, so a bad colour only shows up when it is
     * used.
     */
    public ReceiptItem(String title, String value, String bold, String colour, String background) {
        super();
        this.title = title;
        this.value = value;
        this.bold = bold;
        this.colour = colour;
        this.background = background;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getBold() {
        return bold;
    }

    public void setBold(String bold) {
        this.bold = bold;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

}
