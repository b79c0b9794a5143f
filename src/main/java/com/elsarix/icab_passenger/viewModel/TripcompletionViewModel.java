/*
 * Sends the passenger's rating of the driver for one trip and exposes the server's answer. tripId
 * must be set before _ratedriver runs, because the form map is built from it, the comment and the
 * rate. The result posted to _rateDriverResp is the body, a parsed 422 error model or null.
 */
package com.elsarix.icab_passenger.viewModel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.elsarix.icab_passenger.core.CoreViewModel;
import com.elsarix.icab_passenger.model.simpleModel.SimpleModel;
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

public class TripcompletionViewModel extends CoreViewModel {

    public String tripId;

    public MutableLiveData<SimpleModel> _rateDriverResp = new MutableLiveData<>();

    public TripcompletionViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * rate becomes text through string concatenation, so 4f is sent as "4.0" and 4.5f as "4.5". A
     * null comment goes into the map as is.
     */
    public void _ratedriver(String comment,float rate) {

        setLoading(true);

        HashMap<String, String> map = new HashMap<>();
        map.put("trip_id", tripId);
        map.put("comment",comment);
        map.put("rate", rate+"");

        ApiRequest request = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
        Call<SimpleModel> call = request.ratedriver(preferenceManager.getApiToken(),map);
        call.enqueue(new Callback<SimpleModel>() {
            @Override
            public void onResponse(Call<SimpleModel> call, Response<SimpleModel> response) {
                setLoading(false);

                if (response.code() == 200) {
                    _rateDriverResp.setValue(response.body());
                } else if (response.code() == 422) {
                    Converter<ResponseBody, SimpleModel> converter = RetrofitRequest.getRetrofitInstance().responseBodyConverter(SimpleModel.class, new Annotation[0]);

                    try {
                        SimpleModel error = converter.convert(response.errorBody());
                        Constants.makeLog(error.getError().getMessage());
                        // Reached only when the parsed model and its error are both non-null.
                        // Otherwise the exception path logs and posts null.
                        _rateDriverResp.setValue(error);
                    } catch (Exception e) {
                        Constants.makeLog(e.getMessage());
                        _rateDriverResp.setValue(null);
                    }
                } else if (response.code() == 401) {


                } else {
                    _rateDriverResp.setValue(null);

                }
            }

            @Override
            public void onFailure(Call<SimpleModel> call, Throwable t) {
                setLoading(false);
                // Logs the failure to logcat under the tag "error" before posting null, apart from
                // the Constants.makeLog logging used on the 422 path.
                Log.e("error",t.toString());
                _rateDriverResp.setValue(null);

            }
        });
    }
}
