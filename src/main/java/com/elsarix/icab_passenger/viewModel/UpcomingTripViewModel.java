/*
 * Loads the passenger's future trips using the trimmed API token and exposes them in _historyResp.
 * _futureTripHistory raises loading, and its callback clears it and posts a value by outcome. A
 * 200 posts the body and a 422 posts a parsed error model. Other statuses and network failures
 * post null, while a 401 leaves the previous value.
 */
package com.elsarix.icab_passenger.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.elsarix.icab_passenger.core.CoreViewModel;
import com.elsarix.icab_passenger.model.futureHistoryModel.FutureTripModel;
import com.elsarix.icab_passenger.utilities.Constants;
import com.elsarix.icab_passenger.utilities.retrofit.ApiRequest;
import com.elsarix.icab_passenger.utilities.retrofit.RetrofitRequest;

import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class UpcomingTripViewModel extends CoreViewModel {

    public MutableLiveData<FutureTripModel> _historyResp = new MutableLiveData<>();

    public UpcomingTripViewModel(@NonNull Application application) {
        super(application);
    }
    /**
     * Sends no parameters besides the token; each call fetches again and replaces the posted
     * value.
     */
    public void _futureTripHistory() {
        setLoading(true);
        ApiRequest request = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
        Call<FutureTripModel> call = request.futureTripHistory(preferenceManager.getApiToken().trim());
        call.enqueue(new Callback<FutureTripModel>() {
            @Override
            public void onResponse(Call<FutureTripModel> call, Response<FutureTripModel> response) {
                setLoading(false);

                if (response.code() == 200) {
                    _historyResp.setValue(response.body());
                } else if (response.code() == 422) {
                    // The error converter comes from getRetrofitInstance, the same instance that
                    // sent this request.
                    Converter<ResponseBody, FutureTripModel> converter = RetrofitRequest.getRetrofitInstance().responseBodyConverter(FutureTripModel.class, new Annotation[0]);

                    try {
                        // A parse failure, or a null model or error, is caught and logged, and
                        // _historyResp gets null.
                        FutureTripModel error = converter.convert(response.errorBody());
                        Constants.makeLog(error.getError().getMessage());
                        _historyResp.setValue(error);
                    } catch (Exception e) {
                        Constants.makeLog(e.getMessage());
                        _historyResp.setValue(null);
                    }
                } else if (response.code() == 401) {
                    // unauthorized: response is left unchanged
                } else {
                    _historyResp.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<FutureTripModel> call, Throwable t) {
                // Loading is cleared before null is posted, so observers see loading end first.
                setLoading(false);

                _historyResp.setValue(null);

            }
        });
    }
}
