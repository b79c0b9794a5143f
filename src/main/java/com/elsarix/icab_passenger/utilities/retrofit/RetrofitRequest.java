package com.elsarix.icab_passenger.utilities.retrofit;

import com.elsarix.icab_passenger.core.AppConfig;
import com.elsarix.icab_passenger.core.PreferenceManager;
import com.elsarix.icab_passenger.utilities.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instances, all with a Gson converter. The base instance talks to the central
 * server (app info, login, terms, domain suggestions). The company instance talks to the logged-in
 * company's backend under "company/<company name>/". The Maps instance serves geocode and
 * directions.
 */
public class RetrofitRequest {

    /**
     * Cache of the company instance. Setting it to null forces the next getRetrofitInstance() to
     * rebuild it.
     */
    public static Retrofit retrofit;

    /**
     * The base URL the cached instance was built for.
     */
    private static String retrofitUrl;

    public static Retrofit getBaseRetrofitInstance() {
        return build(Constants.BASE_URL, null);
    }

    public static Retrofit getBaseRetrofitInstanceWithTimeOut(int seconds) {
        return build(Constants.BASE_URL, clientWithTimeOut(seconds));
    }

    /**
     * Reads the stored company through the application context.
     */
    public static Retrofit getRetrofitInstance() {
        return getRetrofitInstance(new PreferenceManager(AppConfig.baseContext));
    }

    /**
     * Returns the cached company instance, rebuilt whenever the stored company (or the base URL)
     * differs from the one it was built for. An empty company still gives a valid URL, because the
     * pre-login error handlers use this instance's converter. Synchronized, because the trip
     * polling calls it from a Timer thread.
     */
    public static synchronized Retrofit getRetrofitInstance(PreferenceManager preferenceManager) {
        String url = getCompanyUrl(preferenceManager);
        Retrofit instance = retrofit;
        if (instance == null || !url.equals(retrofitUrl)) {
            instance = build(url, null);
            retrofit = instance;
            retrofitUrl = url;
        }
        return instance;
    }

    /**
     * A new company instance, not cached, for slow uploads.
     */
    public static Retrofit getRetrofitInstanceWithTimeOut(int seconds) {
        return build(getCompanyUrl(new PreferenceManager(AppConfig.baseContext)), clientWithTimeOut(seconds));
    }

    public static Retrofit getMapsRetrofitInstance() {
        return build(Constants.MAPS_URL, null);
    }

    private static String getCompanyUrl(PreferenceManager preferenceManager) {
        return Constants.BASE_URL + "company/" + preferenceManager.getCompanyName() + "/";
    }

    /**
     * Sets the connect, read and write timeouts, in seconds.
     */
    private static OkHttpClient clientWithTimeOut(int seconds) {
        return new OkHttpClient.Builder()
                .connectTimeout(seconds, TimeUnit.SECONDS)
                .readTimeout(seconds, TimeUnit.SECONDS)
                .writeTimeout(seconds, TimeUnit.SECONDS)
                .build();
    }

    /**
     * A null client leaves Retrofit's default OkHttpClient.
     */
    private static Retrofit build(String baseUrl, OkHttpClient client) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create());
        if (client != null)
            builder.client(client);
        return builder.build();
    }
}
