package com.elsarix.icab_passenger.ItemClass;

import com.google.android.gms.maps.model.LatLng;

public class UpcomingTripItem {
    public String date;
    public String time;
    public String from;
    public String to;
    public String trip_id;
    private LatLng fromLatlng;
    public String driverName;
    private LatLng toLatlng;
    public String driverDetailJSonString;

    /**
     * dateAndTime must have at least two entries: dateAndTime[0] becomes date and dateAndTime[1] time. A shorter array throws
     * ArrayIndexOutOfBoundsException. Both coordinates stay null until setLatlng is called.
     */
    public UpcomingTripItem(String[] dateAndTime, String from, String to, String trip_id, String driver_name,String driverDetailsJsonString) {
        date = dateAndTime[0];
        time = dateAndTime[1];
        this.from = from;
        this.to = to;
        this.trip_id = trip_id;
        this.driverName = driver_name;
        this.driverDetailJSonString =driverDetailsJsonString;

    }

    public LatLng getFromLatlng() {
        return fromLatlng;
    }

    public LatLng getToLatlng() {
        return toLatlng;
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public UpcomingTripItem setLatlng(LatLng fromLatlng, LatLng toLatlng) {
        this.toLatlng = toLatlng;
        this.fromLatlng = fromLatlng;
        return this;
    }
}
