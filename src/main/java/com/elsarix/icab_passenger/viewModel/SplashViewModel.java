/*
 * Fetches app info through the base Retrofit instance without a token and exposes it in a single
 * LiveData. _appInfo raises loading, and its callbacks clear it and post one of three values: the
 * response body, an error model parsed from a 422 body, or null.
 */
package com.elsarix.icab_passenger.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.elsarix.icab_passenger.core.CoreViewModel;
import com.elsarix.icab_passenger.model.splashModel.SplashModel;
import com.elsarix.icab_passenger.utilities.Constants;
import com.elsarix.icab_passenger.utilities.retrofit.ApiRequest;
import com.elsarix.icab_passenger.utilities.retrofit.RetrofitRequest;

import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class SplashViewModel extends CoreViewModel {

    public MutableLiveData<SplashModel> _appInfoResponsModel = new MutableLiveData<>();

    public SplashViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * Each call sends a fresh request; a call already in flight is not cancelled, so two calls can
     * post twice.
     */
    public void _appInfo() {
        setLoading(true);
        ApiRequest request = RetrofitRequest.getBaseRetrofitInstance().create(ApiRequest.class);
        Call<SplashModel> responseModelCall = request.appInfo();
        responseModelCall.enqueue(new Callback<SplashModel>() {
            @Override
            public void onResponse(Call<SplashModel> call, Response<SplashModel> response) {
                setLoading(false);
                if (response.code() == 200) {
                    _appInfoResponsModel.setValue(response.body());
                } else if (response.code() == 422) {
                    // A 422 body is read as a SplashModel, the same type a success gives, with its
                    // message under getError().
                    Converter<ResponseBody, SplashModel> converter = RetrofitRequest.getRetrofitInstance().responseBodyConverter(SplashModel.class, new Annotation[0]);

                    try {
                        // A parse failure, or a null parsed model or error, is caught and logged,
                        // and null is posted.
                        SplashModel error = converter.convert(response.errorBody());
                        Constants.makeLog(error.getError().getMessage());
                        _appInfoResponsModel.setValue(error);
                    } catch (Exception e) {
                        Constants.makeLog(e.getMessage());
                        _appInfoResponsModel.setValue(null);
                    }
                } else {
                    // There is no 401 branch here, so a 401 also posts null.
                    _appInfoResponsModel.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<SplashModel> call, Throwable t) {
                setLoading(false);
                // Observers get null on a network failure, the same as for any unexpected status.
                _appInfoResponsModel.setValue(null);
            }
        });
    }
}
