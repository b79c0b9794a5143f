/*
 * Carries a user's profile under the keys fullname, email, mobile and profile_pic, as Gson reads
 * it into ProfileModel's data field. All values are Strings kept exactly as sent.
 */
package com.elsarix.icab_passenger.model.profileModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * The key here is fullname, while the profile update and registration Data classes use name.
     * The three classes therefore can't stand in for one another, despite sharing a simple name.
     */
    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("email")
    @Expose
    private String email;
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
    public Data() {
    }

    /**
     * Assigns the four values as given, without checks.
     */
    public Data(String fullname, String email, String mobile, String profilePic) {
        super();
        this.fullname = fullname;
        this.email = email;
        this.mobile = mobile;
        this.profilePic = profilePic;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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
