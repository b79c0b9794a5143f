package com.elsarix.icab_passenger.utilities.Address;

import com.elsarix.icab_passenger.utilities.Constants;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A named place. It travels between screens as the JSON string from serialise(), which the
 * JSONObject constructor reads back.
 */
public class PlaceItem {

    private String address;
    public LatLng latLng;

    public PlaceItem(String address, LatLng latLng) {
        this.address = address;
        this.latLng = latLng;
    }

    /**
     * Reads the keys serialise() writes: address, latitude and longitude.
     */
    public PlaceItem(JSONObject json) throws JSONException {
        this.address = json.getString("address");
        this.latLng = new LatLng(json.getDouble("latitude"), json.getDouble("longitude"));
    }

    public String serialise() {
        JSONObject json = new JSONObject();
        try {
            json.put("address", address);
            json.put("latitude", latLng.latitude);
            json.put("longitude", latLng.longitude);
        } catch (JSONException e) {
            Constants.makeLog(e.getMessage());
        }
        return json.toString();
    }

    public String getAddress() {
        return address;
    }
}
