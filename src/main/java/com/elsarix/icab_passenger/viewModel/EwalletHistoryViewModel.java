/*
 * Fetches the wallet history with the stored API token and publishes the outcome in
 * _ewalletHistoryResp, raising the loading flag for the length of the call.
 */
package com.elsarix.icab_passenger.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.elsarix.icab_passenger.core.CoreViewModel;
import com.elsarix.icab_passenger.model.ewalletHistoryModel.EwalletHistoryModel;
import com.elsarix.icab_passenger.utilities.Constants;
import com.elsarix.icab_passenger.utilities.retrofit.ApiRequest;
import com.elsarix.icab_passenger.utilities.retrofit.RetrofitRequest;

import java.lang.annotation.Annotation;
import java.net.HttpURLConnection;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class EwalletHistoryViewModel extends CoreViewModel {
    /**
     * Observers get the body on 200, a parsed error model on 422, or null on other codes and
     * failures; a 401 posts nothing.
     */
    public MutableLiveData<EwalletHistoryModel> _ewalletHistoryResp = new MutableLiveData<>();

    public EwalletHistoryViewModel(@NonNull Application application) {
        super(application);
    }


    public void _ewalletHistory() {
        setLoading(true);
        // A new ApiRequest is created on each call; Retrofit runs the enqueued callback on the
        // Android main thread, which is why it can use setValue.
        ApiRequest apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
        apiRequest.ewalletHistory(preferenceManager.getApiToken()).enqueue(new Callback<EwalletHistoryModel>() {
            @Override
            public void onResponse(Call<EwalletHistoryModel> call, Response<EwalletHistoryModel> response) {
                // Loading clears before the code is checked, so it is turned off on every
                // response, 401 included.
                setLoading(false);
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    _ewalletHistoryResp.setValue(response.body());

                } else if (response.code() == 422) {
                    // The 422 body is parsed into the same model, so observers read the error via
                    // getError(). If parsing fails, the error is logged and null is posted, as
                    // for a failed call.
                    Converter<ResponseBody, EwalletHistoryModel> restError = RetrofitRequest.getRetrofitInstance().responseBodyConverter(EwalletHistoryModel.class, new Annotation[0]);
                    try {
                        EwalletHistoryModel errorResponseModel = restError.convert(response.errorBody());
                        // A 422 body with no error object throws here, falls to the catch and
                        // posts null.
                        Constants.makeLog(errorResponseModel.getError().getMessage());
                        _ewalletHistoryResp.setValue(errorResponseModel);
                    } catch (Exception e) {
                        Constants.makeLog(e.getMessage());
                        _ewalletHistoryResp.setValue(null);
                    }
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // result is left unchanged
                } else {
                    // Any other code, such as 500, posts null, the same as a network failure.
                    _ewalletHistoryResp.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<EwalletHistoryModel> call, Throwable t) {
                setLoading(false);
                _ewalletHistoryResp.setValue(null);

            }
        });
    }
}
