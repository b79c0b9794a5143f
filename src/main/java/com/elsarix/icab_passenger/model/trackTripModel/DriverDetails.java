/*
 * Describes a driver as sent under name, rating, profile_pic, mobile, driver_latitude and
 * driver_longitude. Text stays String, while rating and position use boxed numbers, so an absent
 * value stays null rather than zero.
 */
package com.elsarix.icab_passenger.model.trackTripModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverDetails {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * A missing or null rating is null here, and unboxing it into a float throws
     * NullPointerException.
     */
    @SerializedName("rating")
    @Expose
    private Float rating;
    @SerializedName("profile_pic")
    @Expose
    private String profilePic;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * Latitude and longitude are read independently, so either can be null while the other is
     * present. Check both before building a position, because new LatLng(getDriverLatitude(),
     * getDriverLongitude()) unboxes both and throws on null.
     */
    @SerializedName("driver_latitude")
    @Expose
    private Double driverLatitude;
    @SerializedName("driver_longitude")
    @Expose
    private Double driverLongitude;

    /**
     * No args constructor for use in serialization
     * 
     */
    public DriverDetails() {
    }

    /**
     * Arguments follow field order, with latitude before longitude.
     */
    public DriverDetails(String name, Float rating, String profilePic, String mobile, Double driverLatitude, Double driverLongitude) {
        super();
        this.name = name;
        this.rating = rating;
        this.profilePic = profilePic;
        this.mobile = mobile;
        this.driverLatitude = driverLatitude;
        this.driverLongitude = driverLongitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Double getDriverLatitude() {
        return driverLatitude;
    }

    public void setDriverLatitude(Double driverLatitude) {
        this.driverLatitude = driverLatitude;
    }

    public Double getDriverLongitude() {
        return driverLongitude;
    }

    public void setDriverLongitude(Double driverLongitude) {
        this.driverLongitude = driverLongitude;
    }

}
