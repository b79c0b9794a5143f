package com.elsarix.icab_passenger.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Session values kept in SharedPreferences. Every getter falls back to "", so callers may call
 * string methods on the result without a null check.
 */
public class PreferenceManager {

    private static final String PREF_NAME = "icab_passenger_prefs";

    private static final String KEY_TOKEN = "token";
    private static final String KEY_LAST_TRIP_ID = "last_trip_id";
    private static final String KEY_COMPANY_NAME = "company_name";
    private static final String KEY_NAME = "name";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_PROFILE_PIC = "profile_pic";

    private SharedPreferences preferences;

    public PreferenceManager(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private String getString(String key) {
        String value = preferences.getString(key, "");
        return value == null ? "" : value;
    }

    private void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * The raw access token, without the "Bearer " prefix.
     */
    public String getToken() {
        return getString(KEY_TOKEN);
    }

    public void setToken(String token) {
        setString(KEY_TOKEN, token);
    }

    /**
     * The ready Authorization header value. It is also read before login, when it carries an
     * empty token.
     */
    public String getApiToken() {
        return "Bearer " + getToken();
    }

    /**
     * There is no separate logged-in flag: a stored token means a session.
     */
    public boolean isUserLogged() {
        return getToken().length() > 0;
    }

    /**
     * "" means no trip is remembered.
     */
    public String getLastTripId() {
        return getString(KEY_LAST_TRIP_ID);
    }

    public void setLastTripId(String tripId) {
        setString(KEY_LAST_TRIP_ID, tripId);
    }

    /**
     * The company (domain name) chosen at login. RetrofitRequest builds the company URL from it.
     */
    public String getCompanyName() {
        return getString(KEY_COMPANY_NAME);
    }

    public void setCompanyName(String companyName) {
        setString(KEY_COMPANY_NAME, companyName);
    }

    public String getName() {
        return getString(KEY_NAME);
    }

    public void setName(String name) {
        setString(KEY_NAME, name);
    }

    public void setEmail(String email) {
        setString(KEY_EMAIL, email);
    }

    public String getProfilePic() {
        return getString(KEY_PROFILE_PIC);
    }

    public void setProfilePic(String profilePic) {
        setString(KEY_PROFILE_PIC, profilePic);
    }

    /**
     * Ends the session: token, name, e-mail, photo and last trip id. The company is kept.
     */
    public void clearSession() {
        preferences.edit()
                .remove(KEY_TOKEN)
                .remove(KEY_NAME)
                .remove(KEY_EMAIL)
                .remove(KEY_PROFILE_PIC)
                .remove(KEY_LAST_TRIP_ID)
                .apply();
    }
}
