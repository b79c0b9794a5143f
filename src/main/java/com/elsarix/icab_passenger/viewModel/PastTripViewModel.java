/*
 * Fetches the passenger's past trips and publishes the outcome through _historyResp. _tripHistory
 * turns loading on and sends the trimmed API token through a Retrofit call. In the asynchronous
 * callback it turns loading off and then picks what to publish from the HTTP status: the parsed
 * body on 200, the error body read as the same model on 422, nothing on 401, and null for any
 * other status or a network failure.
 */
package com.elsarix.icab_passenger.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.elsarix.icab_passenger.core.CoreViewModel;
import com.elsarix.icab_passenger.model.pastHistoryModel.PastHistoryModel;
import com.elsarix.icab_passenger.utilities.Constants;
import com.elsarix.icab_passenger.utilities.retrofit.ApiRequest;
import com.elsarix.icab_passenger.utilities.retrofit.RetrofitRequest;

import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class PastTripViewModel extends CoreViewModel {
    /**
     * Observers read null as a failed request, while a 422 can still deliver a model whose error
     * part carries the server's message.
     */
    public MutableLiveData<PastHistoryModel> _historyResp = new MutableLiveData<>();

    public PastTripViewModel(@NonNull Application application) {
        super(application);
    }

    public void _tripHistory() {
        setLoading(true);

        RetrofitRequest.getRetrofitInstance()
                .create(ApiRequest.class)
                .tripHistory(preferenceManager.getApiToken().trim())
                .enqueue(new Callback<PastHistoryModel>() {
                    @Override
                    public void onResponse(Call<PastHistoryModel> call, Response<PastHistoryModel> response) {
                        setLoading(false);
                        // setValue, not postValue, is used here, so this relies on Retrofit
                        // delivering callbacks on the main thread, which is its default on
                        // Android.
                        if (response.code() == 200)
                            _historyResp.setValue(response.body());
                        else if (response.code() == 422) {
                            Converter<ResponseBody, PastHistoryModel> converter =
                                    RetrofitRequest.getRetrofitInstance()
                                            .responseBodyConverter(PastHistoryModel.class, new Annotation[0]);
                            // A 422 error body is parsed as the same model so observers can read
                            // its error. If conversion or getError() throws, the exception is
                            // logged and null is posted.
                            try {
                                PastHistoryModel body = converter.convert(response.errorBody());
                                Constants.makeLog(body.getError().getMessage());
                                _historyResp.setValue(body);
                            } catch (Exception e) {
                                Constants.makeLog(e.getMessage());
                                _historyResp.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            // On 401 nothing is published, so observers keep their previous value.
                            // Loading has already been turned off above.
                            return;
                        } else
                            _historyResp.setValue(null);
                    }

                    @Override
                    public void onFailure(Call<PastHistoryModel> call, Throwable t) {
                        setLoading(false);
                        // A transport failure, or a success body that cannot be parsed, ends up
                        // here and publishes the same null as an unexpected status.
                        _historyResp.setValue(null);
                    }
                });
    }
}
