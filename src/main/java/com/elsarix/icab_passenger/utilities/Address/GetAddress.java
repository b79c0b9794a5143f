package com.elsarix.icab_passenger.utilities.Address;

import android.content.Context;

import com.elsarix.icab_passenger.utilities.Constants;
import com.elsarix.icab_passenger.utilities.retrofit.ApiRequest;
import com.elsarix.icab_passenger.utilities.retrofit.RetrofitRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reverse geocodes one position through the Maps geocode service.
 */
public class GetAddress {

    private Context context;
    private LatLng latLng;

    public GetAddress(Context context, LatLng latLng) {
        this.context = context;
        this.latLng = latLng;
    }

    /**
     * Asynchronous. The listener always gets exactly one call, on the main thread (Retrofit
     * delivers its callbacks there): the first result's formatted_address, or "lat, lng" when the
     * request fails or finds nothing.
     */
    public void getAddress(final GetAddressListener listener) {
        final String fallback = latLng.latitude + ", " + latLng.longitude;
        ApiRequest request = RetrofitRequest.getMapsRetrofitInstance().create(ApiRequest.class);
        request.getAddress(latLng.latitude + "," + latLng.longitude, Constants.MAPS_API_KEY)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        String address = fallback;
                        try {
                            if (response.code() == 200 && response.body() != null) {
                                JsonArray results = response.body().getAsJsonArray("results");
                                if (results != null && results.size() > 0)
                                    address = results.get(0).getAsJsonObject().get("formatted_address").getAsString();
                            }
                        } catch (RuntimeException e) {
                            // A body of another shape keeps the fallback.
                            Constants.makeLog(e.getMessage());
                        }
                        listener.onGetAddress(address);
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Constants.makeLog(t.getMessage());
                        listener.onGetAddress(fallback);
                    }
                });
    }
}
