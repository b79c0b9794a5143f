/*
 * Drives the waiting screen after a trip request. A countdown posts progress every second and
 * polls the trip status along the way, and the user can cancel the trip instantly. tripId must be
 * set before startTimer or either request runs, since both send it as "trip_id" along with the
 * trimmed API token. Both requests post a server model, a parsed 422 error model or null into
 * their LiveData; a 401 leaves the value untouched.
 */
package com.elsarix.icab_passenger.viewModel;

import android.app.Application;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.elsarix.icab_passenger.core.CoreViewModel;
import com.elsarix.icab_passenger.model.simpleModel.SimpleModel;
import com.elsarix.icab_passenger.model.trackTripModel.TrackTripModel;
import com.elsarix.icab_passenger.utilities.Constants;
import com.elsarix.icab_passenger.utilities.retrofit.ApiRequest;
import com.elsarix.icab_passenger.utilities.retrofit.RetrofitRequest;

import java.lang.annotation.Annotation;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class RequestWindowViewmodel extends CoreViewModel {

    public String tripId;
    /**
     * Static and not final, so a change affects every instance. startTimer reads it for the
     * countdown length, and onFinish reads it for the last progress value.
     */
    public static int MAX_TIME_SEC = 30;
    /**
     * Holds the tick count starting at 1, and is set to MAX_TIME_SEC when the timer finishes.
     */
    public MutableLiveData<Integer> _progress = new MutableLiveData<>();
    private CountDownTimer countDownTimer;
    public MutableLiveData<SimpleModel> _cancelTripResp = new MutableLiveData<>();
    public MutableLiveData<TrackTripModel> _trackDriverResp = new MutableLiveData<>();

    public RequestWindowViewmodel(@NonNull Application application) {
        super(application);
    }

    /**
     * The counter lives in a one-element array because the anonymous timer can capture only
     * effectively final locals but must increment it. With 30 seconds and a 1000 ms interval, the
     * ticks post 1, 2, 3 and so on, and a poll runs when the counter reaches 10, 20 and so on.
     */
    public void startTimer() {
        final int[] counter = {1};
        countDownTimer = new CountDownTimer(MAX_TIME_SEC * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                _progress.setValue(counter[0]);
                // poll the trip status every 10 ticks
                if (counter[0] % 10 == 0) {
                    _trackDriver();
                }
                counter[0]++;
            }

            @Override
            public void onFinish() {
                // Ensures progress ends at MAX_TIME_SEC even if CountDownTimer skips a tick near
                // the end.
                _progress.setValue(MAX_TIME_SEC);
            }
        }.start();
    }


    /**
     * Can be called when no timer runs, or more than once; clearing the field turns later calls
     * into no-ops.
     */
    public void stopTimer() {
        if (countDownTimer == null) return;
        countDownTimer.cancel();
        countDownTimer = null;
    }

    /**
     * Each poll raises loading and its callback clears it, so loading toggles every 10 ticks while
     * the countdown runs.
     */
    public void _trackDriver() {
        setLoading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("trip_id", tripId);

        ApiRequest request = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
        Call<TrackTripModel> call = request.trackTrip(preferenceManager.getApiToken().trim(), map);
        call.enqueue(new Callback<TrackTripModel>() {
            @Override
            public void onResponse(Call<TrackTripModel> call, Response<TrackTripModel> response) {
                setLoading(false);

                if (response.code() == 200) {
                    _trackDriverResp.setValue(response.body());
                } else if (response.code() == 422) {
                    Converter<ResponseBody, TrackTripModel> converter = RetrofitRequest.getRetrofitInstance().responseBodyConverter(TrackTripModel.class, new Annotation[0]);

                    try {
                        TrackTripModel error = converter.convert(response.errorBody());
                        Constants.makeLog(error.getError().getMessage());
                        _trackDriverResp.setValue(error);
                    } catch (Exception e) {
                        Constants.makeLog(e.getMessage());
                        _trackDriverResp.setValue(null);
                    }
                } else if (response.code() == 401) {


                } else {
                    _trackDriverResp.setValue(null);
                }

            }

            @Override
            public void onFailure(Call<TrackTripModel> call, Throwable t) {
                setLoading(false);
                _trackDriverResp.setValue(null);
            }
        });
    }

    public void _instantCancelTrip() {
        // While getProgress() holds true the tap is ignored, not queued.
        if (getProgress().getValue()) return;
        setLoading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("trip_id", tripId);

        ApiRequest request = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
        Call<SimpleModel> call = request.instantCancelTrip(preferenceManager.getApiToken().trim(), map);
        call.enqueue(new Callback<SimpleModel>() {
            @Override
            public void onResponse(Call<SimpleModel> call, Response<SimpleModel> response) {
                setLoading(false);
                if (response.code() == 200) {
                    _cancelTripResp.setValue(response.body());
                } else if (response.code() == 422) {
                    Converter<ResponseBody, SimpleModel> converter = RetrofitRequest.getRetrofitInstance().responseBodyConverter(SimpleModel.class, new Annotation[0]);

                    try {
                        SimpleModel error = converter.convert(response.errorBody());
                        Constants.makeLog(error.getError().getMessage());
                        _cancelTripResp.setValue(error);

                    } catch (Exception e) {
                        Constants.makeLog(e.getMessage());
                        _cancelTripResp.setValue(null);
                    }
                } else if (response.code() == 401) {


                } else {
                    _cancelTripResp.setValue(null);

                }
            }

            @Override
            public void onFailure(Call<SimpleModel> call, Throwable t) {
                setLoading(false);
                // A network failure posts null, the same as an unexpected status.
                _cancelTripResp.setValue(null);

            }
        });
    }

}
