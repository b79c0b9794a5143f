/*
 * Passenger-side state for the main map screen: it keeps the map, trip and location values that
 * the screen sets, draws pickup, destination and driver markers from tripData, and sends server
 * requests whose results land in LiveData fields. The marker methods read only tripData, which is
 * set from outside, so tracking runs as a loop: startTrackDriverTimer polls _trackDriver every six
 * seconds, the reply is posted to _trackTripResp, and once tripData holds the new driver position,
 * showDriverMarker hands it to updateDriverLocation, which turns the car toward the new point and
 * slides it there while the camera follows. Every request except _notifyDrivers handles replies
 * the same way: 200 posts the body, 422 posts the parsed error body, 401 posts nothing, and any
 * other code or a failure posts null.
 */
package com.elsarix.icab_passenger.viewModel;

import android.app.Application;
import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.JsonObject;
import com.elsarix.icab_passenger.ItemClass.NavItem;
import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.core.CoreViewModel;
import com.elsarix.icab_passenger.model.NearestDriverModel.NearestDriverModel;
import com.elsarix.icab_passenger.model.cabFareModel.CabFareModel;
import com.elsarix.icab_passenger.model.quoteModel.QuoteModel;
import com.elsarix.icab_passenger.model.recoverTripModel.RecoverTripModel;
import com.elsarix.icab_passenger.model.trackTripModel.TrackTripModel;
import com.elsarix.icab_passenger.model.trackTripModel.TripData;
import com.elsarix.icab_passenger.utilities.Constants;
import com.elsarix.icab_passenger.utilities.Utility;
import com.elsarix.icab_passenger.utilities.retrofit.ApiRequest;
import com.elsarix.icab_passenger.utilities.retrofit.RetrofitRequest;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class MainViewModel extends CoreViewModel {

    /**
     * showDriverMarker, showPickupMarker and showDestMarker do nothing while this is null, so it
     * must be set before markers can appear.
     */
    public GoogleMap map;
    /**
     * Each marker is null while hidden: the show methods create it on the first visible call and
     * remove and null it on hide, so null always means no such marker on the map.
     */
    public Marker pickupMarker, driverMarker, destMarker;
    /**
     * Non-null exactly while polling is scheduled; startTrackDriverTimer checks it to refuse a
     * second timer.
     */
    public Timer trackDriverTimer;
    public MutableLiveData<NavItem> _drawerSelectedPage = new MutableLiveData<>();

    /**
     * Required by _nearestDrivers, which sends nothing while it is null.
     */
    public Location myLocation;
    /**
     * Both are required by _getQuote and _getcabFare; if either is null the request is skipped.
     */
    public LatLng sourceLoc, destLoc;
    public String profilePhotoUrl = "";
    public boolean isOnRide = false;
    /**
     * Source of all marker positions: pickup and destination come from its trip details, the car
     * from its driver details. The marker methods do nothing while it is null.
     */
    public TripData tripData = null;

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Schedules _trackDriver on a java.util.Timer background thread, first after 2000 ms and then
     * every 6000 ms at fixed rate, e.g. at 2 s, 8 s and 14 s. A call while a timer exists is
     * ignored, even with a different tripId, so switching trips needs stopTrackDriverTimer first.
     */
    public void startTrackDriverTimer(final String tripId) {
        if (trackDriverTimer != null) return;
        trackDriverTimer = new Timer();
        trackDriverTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                _trackDriver(tripId);
                Constants.makeLog("mmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmm");
            }
        }, 2000, 6000);
    }

    /**
     * A cleared view model stops polling, so the timer does not keep it alive.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        stopTrackDriverTimer();
    }

    /**
     * Cancelling stops future runs, and clearing the field lets a later startTrackDriverTimer
     * schedule anew. With no timer it does nothing.
     */
    public void stopTrackDriverTimer() {
        if (trackDriverTimer == null) return;
        trackDriverTimer.cancel();
        trackDriverTimer = null;
    }

    /**
     * Last point the car was moved to, used as the start of the bearing; it stays null until the
     * first updateDriverLocation call.
     */
    private LatLng previousDriverLocation;
    /**
     * With visible false the car marker is removed. With visible true the first call places the
     * marker straight at the driver's coordinates, and later calls animate it there instead of
     * jumping.
     */
    public void showDriverMarker(boolean visible) {
        if (map == null) return;
        if (tripData == null) return;

        if (!visible) {
            if (driverMarker != null) {
                driverMarker.remove();
                driverMarker = null;
            }
            return;
        }

        // Driver coordinates are read from tripData on each call, so tripData must already hold
        // the latest position.
        LatLng loc = new LatLng(tripData.getDriverDetails().getDriverLatitude(),
                tripData.getDriverDetails().getDriverLongitude());

        if (driverMarker == null) {
            // The marker is flat against the map and anchored at its centre, so later rotations
            // turn the car image around its middle.
            MarkerOptions markerOptions = new MarkerOptions().flat(true)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_car_icon))
                    .anchor(0.5f,0.5f).position(loc);
            driverMarker = map.addMarker(markerOptions);
        } else {
            updateDriverLocation(loc);
        }
    }

    public void updateDriverLocation(LatLng latLng) {

        // On the first update the previous point equals the new one, so no rotation, animation or
        // camera move happens; the car stays where showDriverMarker placed it.
        if (previousDriverLocation == null) previousDriverLocation = latLng;

        // This compares coordinates, so a driver standing still keeps the car's heading.
        if (!previousDriverLocation.equals(latLng)) {

            // Location.bearingTo gives degrees east of true north, from -180 to 180; e.g. a move
            // due east gives about 90 and due west about -90.
            float angle = Utility.convertLatLngToLocation(previousDriverLocation)
                    .bearingTo(Utility.convertLatLngToLocation(latLng));

            animateMarker(latLng, angle);
            // Stored right after the animation starts, so the next bearing is measured from this
            // target, not from wherever the car is mid-slide.
            previousDriverLocation = latLng;

            // Only the target changes; the current zoom is copied so the user's zoom is kept, and
            // the pan takes 1000 ms.
            CameraPosition position = new CameraPosition.Builder()
                    .target(latLng)
                    .zoom(map.getCameraPosition().zoom).build();
            map.animateCamera(CameraUpdateFactory.newCameraPosition(position),
                    1000, null);
        }
    }

    /**
     * Rotates the car toward toRotation, then slides it in a straight line in latitude and
     * longitude from its current spot to toPosition over 5000 ms, posting a frame about every 16
     * ms. The 5000 ms run fits inside the 6000 ms polling period of startTrackDriverTimer.
     */
    public void animateMarker(final LatLng toPosition, final float toRotation) {
        if (driverMarker == null) return;
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = map.getProjection();
        // The start point is found by projecting the marker position to screen pixels and back, so
        // it is that position snapped to the pixel grid at the current zoom.
        Point startPoint = proj.toScreenLocation(driverMarker.getPosition());
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final long duration = 5000;

        final Interpolator interpolator = new LinearInterpolator();

        if (driverMarker == null) return;
        rotateMarker(driverMarker, toRotation);

        handler.post(new Runnable() {
            @Override
            public void run() {
                // Each frame stops if the marker was hidden meanwhile, since
                // showDriverMarker(false) nulls the field.
                if (driverMarker == null) return;
                long elapsed = SystemClock.uptimeMillis() - start;
                // A LinearInterpolator returns its input, so t is elapsed over duration: after
                // 2500 ms t is 0.5 and the marker sits halfway between start and target.
                float t = interpolator.getInterpolation((float) elapsed
                        / duration);
                double lng = t * toPosition.longitude + (1 - t)
                        * startLatLng.longitude;
                double lat = t * toPosition.latitude + (1 - t)
                        * startLatLng.latitude;
                driverMarker.setPosition(new LatLng(lat, lng));
                if (t < 1.0) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    /**
     * Set by the first rotation frame and cleared by the last; while it is true, rotateMarker
     * drops new requests rather than queueing them.
     */
    private boolean isMarkerRotating = false;
    /**
     * Blends the marker's rotation linearly from its current value to toRotation over 1000 ms;
     * e.g. from 0 to 90 it shows 45 after 500 ms.
     */
    private void rotateMarker(final Marker marker, final float toRotation) {
        if (isMarkerRotating) return;
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final float startRotation = marker.getRotation();
        final long duration = 1000;

        final Interpolator interpolator = new LinearInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {
                isMarkerRotating = true;
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation((float) elapsed / duration);

                float rot = t * toRotation + (1 - t) * startRotation;

                marker.setRotation(-rot > 180 ? rot / 2 : rot);
                if (t < 1.0) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 16);
                } else {
                    isMarkerRotating = false;
                }
            }
        });
    }

    /**
     * The pickup marker is built once from the trip's start coordinates and then left alone: later
     * visible calls do not move it even if tripData changes, so it must be hidden and shown again
     * to redraw it.
     */
    public void showPickupMarker(boolean visible) {
        if (map == null) return;
        if (tripData == null) return;

        if (!visible) {
            if (pickupMarker != null) {
                pickupMarker.remove();
                pickupMarker = null;
            }
            return;
        }

        if (pickupMarker == null) {
            LatLng loc = new LatLng(tripData.getTripDetails().getStartLatitude(),
                    tripData.getTripDetails().getStartLongitude());

            MarkerOptions markerOptions = new MarkerOptions().flat(true)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_start))
                    .anchor(0.5f,0.5f).position(loc);
            pickupMarker = map.addMarker(markerOptions);
        }
    }

    /**
     * Works like showPickupMarker but uses the trip's end coordinates and its own marker field.
     */
    public void showDestMarker(boolean visible) {
        if (map == null) return;
        if (tripData == null) return;

        if (!visible) {
            if (destMarker != null) {
                destMarker.remove();
                destMarker = null;
            }
            return;
        }

        if (destMarker == null) {
            LatLng loc = new LatLng(tripData.getTripDetails().getEndLatitude(),
                    tripData.getTripDetails().getEndLongitude());

            MarkerOptions markerOptions = new MarkerOptions().flat(true)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_end))
                    .anchor(0.5f,0.5f).position(loc);
            destMarker = map.addMarker(markerOptions);
        }
    }

    /**
     * Receives the nearest-driver reply; null means the call failed, returned a code other than
     * 200, 401 or 422, or had a 422 body that could not be parsed.
     */
    public MutableLiveData<NearestDriverModel> _nearDriverResp = new MutableLiveData<>();
    /**
     * Coordinates are sent as strings, e.g. 12.5 becomes "12.5". This call sends the token as a
     * Bearer value, while _getQuote and _getcabFare pass getApiToken as it is.
     */
    public void _nearestDrivers() {

        if (myLocation == null) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();

        params.put("latitude", myLocation.getLatitude()+"");
        params.put("longitude", myLocation.getLongitude()+"");

        setLoading(true);
        RetrofitRequest.getRetrofitInstance().create(ApiRequest.class)
                .getNearestDrivers("Bearer " + preferenceManager.getToken().trim(), params)
                .enqueue(new Callback<NearestDriverModel>() {
                    @Override
                    public void onResponse(Call<NearestDriverModel> call, Response<NearestDriverModel> response) {
                        // Loading is cleared before every branch, including 401, which posts
                        // nothing, so observers keep the previous value.
                        setLoading(false);
                        if (response.code() == 200) {
                            _nearDriverResp.setValue(response.body());
                        } else if (response.code() == 422) {
                            // The 422 body is parsed into the same model, so observers read the
                            // error from the usual type. If parsing fails, it is logged and null
                            // is posted, as for a failed call.
                            Converter<ResponseBody, NearestDriverModel> converter =
                                    RetrofitRequest.getRetrofitInstance().responseBodyConverter(NearestDriverModel.class, new Annotation[0]);
                            try {
                                NearestDriverModel error = converter.convert(response.errorBody());
                                _nearDriverResp.setValue(error);
                            } catch (Exception e) {
                                Constants.makeLog(e.getMessage());
                                _nearDriverResp.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            return;
                        } else {
                            _nearDriverResp.setValue(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<NearestDriverModel> call, Throwable t) {
                        setLoading(false);
                        _nearDriverResp.setValue(null);
                    }
                });
    }

    public MutableLiveData<QuoteModel> _quoteResp = new MutableLiveData<>();
    /**
     * If either point is null it returns before setLoading, so no loading state is left on.
     */
    public void _getQuote() {

        if (sourceLoc == null || destLoc == null) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("start_latitude", sourceLoc.latitude +"");
        params.put("start_longitude", sourceLoc.longitude +"");
        params.put("end_latitude", destLoc.latitude+"");
        params.put("end_longitude", destLoc.longitude+"");

        setLoading(true);
        RetrofitRequest.getRetrofitInstance().create(ApiRequest.class)
                .getQuote(preferenceManager.getApiToken().trim(), params)
                .enqueue(new Callback<QuoteModel>() {
                    @Override
                    public void onResponse(Call<QuoteModel> call, Response<QuoteModel> response) {
                        setLoading(false);
                        if (response.code() == 200) {
                            _quoteResp.setValue(response.body());
                        } else if (response.code() == 422) {
                            Converter<ResponseBody, QuoteModel> converter =
                                    RetrofitRequest.getRetrofitInstance().responseBodyConverter(QuoteModel.class, new Annotation[0]);
                            try {
                                QuoteModel error = converter.convert(response.errorBody());
                                // If the error body has no error object, the exception is caught
                                // below and null is posted.
                                Constants.makeLog(error.getError().getMessage());
                                _quoteResp.setValue(error);
                            } catch (Exception e) {
                                Constants.makeLog(e.getMessage());
                                _quoteResp.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            return;
                        } else {
                            _quoteResp.setValue(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<QuoteModel> call, Throwable t) {
                        setLoading(false);
                        _quoteResp.setValue(null);
                    }
                });
    }

    public MutableLiveData<CabFareModel> _cabFareResp = new MutableLiveData<>();
    /**
     * Same coordinate parameters and reply handling as _getQuote, but sent through getCabFare and
     * posted to _cabFareResp.
     */
    public void _getcabFare() {

        if (sourceLoc == null || destLoc == null) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("start_latitude", sourceLoc.latitude + "");
        params.put("start_longitude", sourceLoc.longitude + "");
        params.put("end_latitude", destLoc.latitude + "");
        params.put("end_longitude", destLoc.longitude + "");

        setLoading(true);
        RetrofitRequest.getRetrofitInstance().create(ApiRequest.class)
                .getCabFare(preferenceManager.getApiToken().trim(), params)
                .enqueue(new Callback<CabFareModel>() {
                    @Override
                    public void onResponse(Call<CabFareModel> call, Response<CabFareModel> response) {
                        setLoading(false);
                        if (response.code() == 200) {
                            _cabFareResp.setValue(response.body());
                        } else if (response.code() == 422) {
                            Converter<ResponseBody, CabFareModel> converter =
                                    RetrofitRequest.getRetrofitInstance().responseBodyConverter(CabFareModel.class, new Annotation[0]);
                            try {
                                CabFareModel error = converter.convert(response.errorBody());
                                // A 422 body without an error object throws here and ends in the
                                // catch, posting null.
                                Constants.makeLog(error.getError().getMessage());
                                _cabFareResp.setValue(error);
                            } catch (Exception e) {
                                Constants.makeLog(e.getMessage());
                                _cabFareResp.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            return;
                        } else {
                            _cabFareResp.setValue(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<CabFareModel> call, Throwable t) {
                        setLoading(false);
                        _cabFareResp.setValue(null);
                    }
                });
    }


    /**
     * Sends the trip id without touching loading state, and both the reply and any failure are
     * ignored, so the caller learns nothing about the outcome.
     */
    public void _notifyDrivers(String tripId) {

        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);

        RetrofitRequest.getRetrofitInstance().create(ApiRequest.class)
                .notifyDriver("Bearer " + preferenceManager.getToken().trim(), params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    public MutableLiveData<RecoverTripModel> _recoverTripResp = new MutableLiveData<>();
    /**
     * Takes no parameters beyond the token. The call is built with
     * getRetrofitInstance(preferenceManager), while the 422 error body is parsed with the
     * no-argument instance, as in the other requests.
     */
    public void _recoverActiveTrip() {

        setLoading(true);
        RetrofitRequest.getRetrofitInstance(preferenceManager).create(ApiRequest.class).recoverActiveTrip(preferenceManager.getApiToken().trim())
                .enqueue(new Callback<RecoverTripModel>() {
                    @Override
                    public void onResponse(Call<RecoverTripModel> call, Response<RecoverTripModel> response) {

                        setLoading(false);
                        if (response.code() == 200) {
                            _recoverTripResp.setValue(response.body());
                        } else if (response.code() == 422) {
                            Converter<ResponseBody, RecoverTripModel> converter =
                                    RetrofitRequest.getRetrofitInstance().responseBodyConverter(RecoverTripModel.class, new Annotation[0]);
                            try {
                                RecoverTripModel error = converter.convert(response.errorBody());
                                Constants.makeLog(error.getError().getMessage());
                                _recoverTripResp.setValue(error);
                            } catch (Exception e) {
                                Constants.makeLog(e.getMessage());
                                _recoverTripResp.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            return;
                        } else {
                            _recoverTripResp.setValue(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<RecoverTripModel> call, Throwable t) {
                        setLoading(false);
                        _recoverTripResp.setValue(null);
                    }
                });
    }

    public MutableLiveData<TrackTripModel> _trackTripResp = new MutableLiveData<>();
    /**
     * Runs on each Timer tick and only enqueues the call, so the timer thread does not wait on the
     * network. It never sets loading, so the six-second polling does not toggle the shared loading
     * flag.
     */
    private void _trackDriver(String tripId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);

        RetrofitRequest.getRetrofitInstance(preferenceManager).create(ApiRequest.class).trackTrip(preferenceManager.getApiToken().trim(), params)
                .enqueue(new Callback<TrackTripModel>() {
                    @Override
                    public void onResponse(Call<TrackTripModel> call, Response<TrackTripModel> response) {
                        if (response.code() == 200) {
                            _trackTripResp.setValue(response.body());
                        } else if (response.code() == 422) {
                            Converter<ResponseBody, TrackTripModel> converter =
                                    RetrofitRequest.getRetrofitInstance().responseBodyConverter(TrackTripModel.class, new Annotation[0]);
                            try {
                                TrackTripModel error = converter.convert(response.errorBody());
                                Constants.makeLog(error.getError().getMessage());
                                _trackTripResp.setValue(error);
                            } catch (Exception e) {
                                Constants.makeLog(e.getMessage());
                                _trackTripResp.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            // On 401 nothing is posted, so _trackTripResp keeps its last value
                            // while polling goes on.
                            return;
                        } else {
                            _trackTripResp.setValue(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<TrackTripModel> call, Throwable t) {
                        _trackTripResp.setValue(null);
                    }
                });
    }


}
