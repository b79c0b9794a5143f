package com.elsarix.icab_passenger.services;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.elsarix.icab_passenger.core.PreferenceManager;
import com.elsarix.icab_passenger.interfaces.FcmListener;
import com.elsarix.icab_passenger.utilities.Constants;
import com.elsarix.icab_passenger.utilities.retrofit.ApiRequest;
import com.elsarix.icab_passenger.utilities.retrofit.RetrofitRequest;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Push service. It sends new push tokens to the server and turns trip messages into app-wide
 * broadcasts. Screens also create it with a Context, only to send the token after login; such
 * an instance is never attached as a Service, so it works through that Context.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Received by RequestingWindowActivity and UpcomingTripsFragment, with the String extra
     * trip_id.
     */
    private static final String CALL_ACCEPTED_INTENT = "com.elsarix.icab_passenger_CALL_ACCEPTED_INTENT";
    /**
     * Received by MainActivty, which then recovers or tracks the active trip.
     */
    private static final String UPDATE_TRIP_INTENT = "com.elsarix.icab_passenger_UPDATE_TRIP_INTENT";

    private Context context;
    private PreferenceManager preferenceManager;
    private FcmListener listener;

    /**
     * Used by the system for the service declared in the manifest.
     */
    public MyFirebaseMessagingService() {
    }

    public MyFirebaseMessagingService(Context context) {
        this.context = context;
    }

    public MyFirebaseMessagingService setListener(FcmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The Context given to the constructor, else the service itself (attached by then).
     */
    private Context getContext() {
        return context != null ? context : this;
    }

    private PreferenceManager getPreferenceManager() {
        if (preferenceManager == null)
            preferenceManager = new PreferenceManager(getContext());
        return preferenceManager;
    }

    /**
     * Sends the token with the stored user token. The listener is told when the request ends,
     * whether it succeeded or not, so a caller waiting on it always goes on.
     */
    public void _updateToken(String fcmToken) {
        HashMap<String, String> map = new HashMap<>();
        map.put("fcm_token", fcmToken);
        map.put("device_type", "android");

        ApiRequest request = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
        Call<JsonObject> call = request.updateFcm(getPreferenceManager().getApiToken(), map);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Constants.makeLog("fcm update : " + response.code());
                if (listener != null) listener.onCompleteFcmUpdate();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Constants.makeLog(t.getMessage());
                if (listener != null) listener.onCompleteFcmUpdate();
            }
        });
    }

    /**
     * Before login there is no user to attach the token to; the login flow sends it then.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        if (token != null && getPreferenceManager().isUserLogged())
            _updateToken(token);
    }

    /**
     * "call_accepted" (with "trip_id") means a driver took the request; any other type is a
     * change of a trip.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        if (remoteMessage == null || remoteMessage.getData() == null) return;
        Map<String, String> data = remoteMessage.getData();

        Intent intent;
        if ("call_accepted".equalsIgnoreCase(data.get("type"))) {
            intent = new Intent(CALL_ACCEPTED_INTENT);
            intent.putExtra("trip_id", data.get("trip_id"));
        } else {
            intent = new Intent(UPDATE_TRIP_INTENT);
        }
        intent.setPackage(getContext().getPackageName());
        getContext().sendBroadcast(intent);
    }
}
