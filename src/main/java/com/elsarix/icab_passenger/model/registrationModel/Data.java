/*
 * Holds a user record under name, email, profile_pic and access_token, all as Strings that Gson
 * reads into RegistrationModel's data field.
 */
package com.elsarix.icab_passenger.model.registrationModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Shares the keys name, email and profile_pic with profileUpdateModel's Data, but adds a token
     * in place of a message.
     */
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
     * Passed through as an opaque String; nothing here stores or checks it, so whoever reads it
     * decides where it is kept.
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
     * Assigns the four values in field order, without checks.
     */
    public Data(String name, String email, String profilePic, String accessToken) {
        super();
        this.name = name;
        this.email = email;
        this.profilePic = profilePic;
        this.accessToken = accessToken;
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
