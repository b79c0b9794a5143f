/*
 * Maps a driver's name, rating, mobile and profile_pic keys onto four String fields; Gson sets
 * only keys that are present, leaving the rest null.
 */
package com.elsarix.icab_passenger.model.pastHistoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverDetails {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * rating is text, not a number, so sorting or averaging needs parsing, and a non-numeric value
     * makes Double.parseDouble throw NumberFormatException.
     */
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("profile_pic")
    @Expose
    private String profilePic;

    /**
     * No args constructor for use in serialization
     * 
     */
    public DriverDetails() {
    }

    /**
     * Argument order is name, rating, mobile, profilePic; all are Strings, so a swap compiles
     * silently.
     */
    public DriverDetails(String name, String rating, String mobile, String profilePic) {
        super();
        this.name = name;
        this.rating = rating;
        this.mobile = mobile;
        this.profilePic = profilePic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

}
