/*
 * Drives the trip quote screen: it draws the planned route on a Google map, books the trip and
 * loads payment methods. The screen fills fromLatLng, toLatLng and pathList and registers this
 * object as the map callback. onMapReady stores the map and waits for it to finish loading. Then
 * setMapRoute draws the line and both end markers and moves the camera twice, ending framed on the
 * two endpoints with gestures turned off. _bookCab builds a form from the endpoints, trip type,
 * time, payment type and optional promo code. Both it and getPaymentMethods publish to LiveData
 * with the same 200/422/401/other status mapping.
 */
package com.elsarix.icab_passenger.viewModel;

import android.app.Application;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.core.CoreViewModel;
import com.elsarix.icab_passenger.model.bookTripModel.BookTripModel;
import com.elsarix.icab_passenger.model.paymentMethodModel.PaymentModel;
import com.elsarix.icab_passenger.utilities.Constants;
import com.elsarix.icab_passenger.utilities.retrofit.ApiRequest;
import com.elsarix.icab_passenger.utilities.retrofit.RetrofitRequest;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class QuoteViewModel extends CoreViewModel implements OnMapReadyCallback {
    /**
     * Both endpoints must be non-null for setMapMarkerBounds and _bookCab. _bookCab does nothing
     * if either is missing.
     */
    public LatLng fromLatLng;
    public LatLng toLatLng;
    /**
     * Ordered route points: the first one gets the start marker and the last one the end marker.
     */
    public List<LatLng> pathList;
    /**
     * Null until onMapReady runs, so setMapRoute must not draw before then.
     */
    public GoogleMap googleMap;
    public String cabId = "";
    /**
     * Sent as start_time only for future trips; it is not sent when isInstantTrip is true.
     */
    public String time = "";
    public MutableLiveData<BookTripModel> _bookTripResp = new MutableLiveData<>();
    public MutableLiveData<PaymentModel> _paymentMethodResp = new MutableLiveData<>();
    /**
     * Its value goes into payment_method as it is, so an empty string is sent when nothing was
     * chosen.
     */
    public MutableLiveData<String> paymentType = new MutableLiveData<>("");
    /**
     * With the empty-string default, no coupon_code is sent. A null value would make _bookCab
     * throw at its equals check.
     */
    public MutableLiveData<String> promocode = new MutableLiveData<>("");
    public boolean isInstantTrip = false;

    public QuoteViewModel(@NonNull Application application) {
        super(application);
    }

    public void setMapRoute() {
        // A null or empty path draws nothing and leaves the camera where it is.
        if (pathList == null || pathList.size() == 0) return;
        PolylineOptions options = new PolylineOptions()
                .width(8)
                .color(Color.parseColor("#0087ba"))
                .geodesic(true);
        // Points are added in list order, so the polyline follows the route in sequence.
        for (int i = 0; i < pathList.size(); i++) {
            options.add(pathList.get(i));
        }
        Polyline polyline = googleMap.addPolyline(options);

        googleMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_start))
                .anchor(0.5f, 0.5f)
                .position(pathList.get(0)));

        googleMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_end))
                .anchor(0.5f, 0.5f)
                .position(pathList.get(pathList.size() - 1)));

        // Fits the whole polyline with padding of 12% of the screen width. For example, a 1080 px
        // wide screen gives 129.6, which the cast truncates to 129 px.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < polyline.getPoints().size(); i++)
            builder.include(polyline.getPoints().get(i));
        LatLngBounds bounds = builder.build();
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, (int) (context.getResources().getDisplayMetrics().widthPixels * 0.12));
        googleMap.moveCamera(cu);
        // This second move replaces the route framing with one fitted only to the two endpoints.
        setMapMarkerBounds();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // newLatLngBounds without a map size needs the map to be laid out, so drawing waits for
        // the loaded callback instead of running here.
        this.googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                setMapRoute();
            }
        });
    }

    /**
     * The padding is 22% of the screen width, for example 237 px on 1080 px, so the endpoints sit
     * further in from the edges than the route did.
     */
    private void setMapMarkerBounds() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(fromLatLng);
        builder.include(toLatLng);
        LatLngBounds bounds = builder.build();
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, (int) (context.getResources().getDisplayMetrics().widthPixels * 0.22));
        float zoom = googleMap.getCameraPosition().zoom;
        googleMap.moveCamera(cu);
        // After this the user cannot pan, zoom or tilt, and the view stays fixed on the trip.
        googleMap.getUiSettings().setAllGesturesEnabled(false);
    }

    public void _bookCab(int cabType) {
        // When an endpoint is missing, neither loading nor any LiveData changes.
        if (fromLatLng == null || toLatLng == null) return;
        HashMap<String, String> map = new HashMap<>();
        // Coordinates are sent as decimal strings built by concatenation, for example 12.5 becomes
        // "12.5".
        map.put("start_latitude", "" + fromLatLng.latitude);
        map.put("start_longitude", "" + fromLatLng.longitude);
        map.put("end_latitude", "" + toLatLng.latitude);
        map.put("end_longitude", "" + toLatLng.longitude);
        // Instant trips send only trip_type, while future trips also send start_time taken from
        // time.
        if (isInstantTrip) {
            map.put("trip_type", "instant");
        } else {
            map.put("trip_type", "future");
            map.put("start_time", time);
        }
        // cabType is sent as its decimal text, for example 2 becomes "2".
        map.put("cab_type", "" + cabType);
        map.put("payment_method", paymentType.getValue());
        if (!promocode.getValue().equals("")) {
            map.put("coupon_code", promocode.getValue());
        }

        setLoading(true);
        // Unlike the other calls in this document, authorization here uses getToken, trimmed and
        // prefixed with "Bearer ", rather than getApiToken.
        RetrofitRequest.getRetrofitInstance()
                .create(ApiRequest.class)
                .bookTrip(
                        "Bearer " + preferenceManager.getToken().trim(),
                        map)
                .enqueue(new Callback<BookTripModel>() {
                    @Override
                    public void onResponse(Call<BookTripModel> call, Response<BookTripModel> response) {
                        setLoading(false);
                        if (response.code() == 200)
                            _bookTripResp.setValue(response.body());
                        else if (response.code() == 422) {
                            Converter<ResponseBody, BookTripModel> converter =
                                    RetrofitRequest.getRetrofitInstance()
                                            .responseBodyConverter(BookTripModel.class, new Annotation[0]);
                            try {
                                BookTripModel body = converter.convert(response.errorBody());
                                // A 422 body without an error object throws here, so the catch
                                // below publishes null instead of the body.
                                Constants.makeLog(body.getError().getMessage());
                                _bookTripResp.setValue(body);
                            } catch (Exception e) {
                                Constants.makeLog(e.getMessage());
                                _bookTripResp.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            // A 401 leaves _bookTripResp unchanged.
                            return;
                        } else
                            _bookTripResp.setValue(null);
                    }

                    @Override
                    public void onFailure(Call<BookTripModel> call, Throwable t) {
                        setLoading(false);
                        _bookTripResp.setValue(null);
                    }
                });
    }

    /**
     * The result goes to _paymentMethodResp. A 422 body's error message is logged before it is
     * published, and a missing error object is caught like a conversion failure and publishes
     * null.
     */
    public void getPaymentMethods() {
        setLoading(true);

        RetrofitRequest.getRetrofitInstance()
                .create(ApiRequest.class)
                .paymentMethods(preferenceManager.getApiToken())
                .enqueue(new Callback<PaymentModel>() {
                    @Override
                    public void onResponse
                            (Call<PaymentModel> call, Response<PaymentModel> response) {
                        setLoading(false);
                        if (response.code() == 200)
                            _paymentMethodResp.setValue(response.body());
                        else if (response.code() == 422) {
                            Converter<ResponseBody, PaymentModel> converter =
                                    RetrofitRequest.getRetrofitInstance()
                                            .responseBodyConverter(PaymentModel.class, new Annotation[0]);
                            try {
                                PaymentModel body = converter.convert(response.errorBody());
                                Constants.makeLog(body.getError().getMessage());
                                _paymentMethodResp.setValue(body);
                            } catch (Exception e) {
                                Constants.makeLog(e.getMessage());
                                _paymentMethodResp.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            // As with booking, a 401 publishes nothing to _paymentMethodResp.
                            return;
                        } else
                            _paymentMethodResp.setValue(null);
                    }

                    @Override
                    public void onFailure(Call<PaymentModel> call, Throwable t) {
                        // Loading is turned off here as well, so a network failure does not leave
                        // it on.
                        setLoading(false);
                        _paymentMethodResp.setValue(null);
                    }
                });
    }
}
