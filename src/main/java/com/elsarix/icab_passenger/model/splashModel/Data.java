/*
 * Holds two integer version numbers from the splash response, one under "android_version" and one
 * under "ios_version".
 */
package com.elsarix.icab_passenger.model.splashModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * A boxed Integer, so an absent key stays null, and comparing it with an int unboxes it and
     * throws on null.
     */
    @SerializedName("android_version")
    @Expose
    private Integer androidVersion;
    @SerializedName("ios_version")
    @Expose
    private Integer iosVersion;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Data() {
    }

    /**
     * Parameter order is Android first, then iOS; both are Integer, so swapping them compiles
     * silently.
     */
    public Data(Integer androidVersion, Integer iosVersion) {
        super();
        this.androidVersion = androidVersion;
        this.iosVersion = iosVersion;
    }

    public Integer getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(Integer androidVersion) {
        this.androidVersion = androidVersion;
    }

    public Integer getIosVersion() {
        return iosVersion;
    }

    public void setIosVersion(Integer iosVersion) {
        this.iosVersion = iosVersion;
    }

}
