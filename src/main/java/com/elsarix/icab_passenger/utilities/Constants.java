package com.elsarix.icab_passenger.utilities;

import android.util.Log;

/**
 * App-wide settings and the debug log. The URLs and the key are not final, so a run or a test may
 * point them at another server before the first request.
 */
public class Constants {

    private static final String TAG = "icab_passenger";

    /**
     * The app's own server. The company instance appends "company/<company name>/" to it.
     */
    public static String BASE_URL = "http://localhost:8089/";

    /**
     * The host of the Google Maps web services (geocode and directions).
     */
    public static String MAPS_URL = "http://localhost:8089/";

    public static String MAPS_API_KEY = "";

    /**
     * Callers pass e.getMessage(), which may be null, and Log.d throws on a null message, so the
     * message goes through String.valueOf.
     */
    public static void makeLog(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
