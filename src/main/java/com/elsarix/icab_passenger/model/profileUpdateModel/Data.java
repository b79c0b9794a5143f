/*
 * Holds a reply under name, email, profile_pic and message, all kept as Strings.
 * ProfileUpdateModel reads it from its data key.
 */
package com.elsarix.icab_passenger.model.profileUpdateModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Uses the key name rather than profileModel's fullname, so importing the wrong Data leaves
     * this field null after parsing.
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
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Data() {
    }

    /**
     * Arguments follow field order; message comes last and, like the others, may be null.
     */
    public Data(String name, String email, String profilePic, String message) {
        super();
        this.name = name;
        this.email = email;
        this.profilePic = profilePic;
        this.message = message;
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
