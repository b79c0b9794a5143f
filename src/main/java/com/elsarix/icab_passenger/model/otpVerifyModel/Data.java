/*
 * Maps the data object of an OTP verification reply onto six fields, one per JSON key. Gson calls
 * the no-argument constructor and sets only the keys present, so any absent key leaves its field
 * null.
 */
package com.elsarix.icab_passenger.model.otpVerifyModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * temp_status true: a new passenger, request_key carries on to the enrolment; false: a known
 * passenger, with the session fields filled.
 */
public class Data {

    /**
     * Boxed Boolean: an absent temp_status reads as null, and unboxing null, as in if
     * (getTempStatus()), throws NullPointerException.
     */
    @SerializedName("temp_status")
    @Expose
    private Boolean tempStatus;
    @SerializedName("request_key")
    @Expose
    private String requestKey;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("profile_pic")
    @Expose
    private String profilePic;
    /**
     * profile_pic and access_token are plain Strings with no format check here, so an empty string
     * passes through unchanged.
     */
    @SerializedName("access_token")
    @Expose
    private String accessToken;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Data() {
    }

    /**
     * The six arguments follow the field order; five are Strings, so a swapped pair compiles and
     * lands in the wrong field.
     */
    public Data(Boolean tempStatus, String requestKey, String name, String email, String profilePic, String accessToken) {
        super();
        this.tempStatus = tempStatus;
        this.requestKey = requestKey;
        this.name = name;
        this.email = email;
        this.profilePic = profilePic;
        this.accessToken = accessToken;
    }

    public Boolean getTempStatus() {
        return tempStatus;
    }

    public void setTempStatus(Boolean tempStatus) {
        this.tempStatus = tempStatus;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

}
