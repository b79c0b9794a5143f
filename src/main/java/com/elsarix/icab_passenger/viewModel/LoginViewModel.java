/*
 * Backs the login screen with mobile and company inputs as observable strings, an OTP request, and
 * a lookup of suggested domains near a location. Each request posts its outcome to its own
 * LiveData. A 200 posts the body, a 422 the parsed error model or null, and a 401 leaves the value
 * as it was. Only the OTP request drives the loading flag.
 */
package com.elsarix.icab_passenger.viewModel;

import android.app.Application;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.elsarix.icab_passenger.core.CoreViewModel;
import com.elsarix.icab_passenger.model.DomainModal.DomainModel;
import com.elsarix.icab_passenger.model.loginModel.LoginModel;
import com.elsarix.icab_passenger.utilities.Constants;
import com.elsarix.icab_passenger.utilities.retrofit.ApiRequest;
import com.elsarix.icab_passenger.utilities.retrofit.RetrofitRequest;

import java.lang.annotation.Annotation;
import java.net.HttpURLConnection;
import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class LoginViewModel extends CoreViewModel {
    /**
     * Start as empty strings, so bound views and readers never see null at first.
     */
    public MutableLiveData<String> _mobile = new MutableLiveData<>("");
    public MutableLiveData<String> company = new MutableLiveData<>("");
    public MutableLiveData<LoginModel> _loginResult = new MutableLiveData<>();
    public MutableLiveData<DomainModel> _domainListResponse = new MutableLiveData<>();
    public Location currentLocation;


    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Sends the request map exactly as given. Results go to _loginResult: 200 posts the body, 422
     * posts the parsed error body (null if it can't be read), 401 keeps the prior value, and
     * anything else or a network failure posts null.
     */
    public void _sendOtp(HashMap<String, String> request) {
        setLoading(true);
        // Uses the base instance and sends no API token, unlike the domain lookup below, which
        // adds the stored token.
        ApiRequest apiRequest = RetrofitRequest.getBaseRetrofitInstance().create(ApiRequest.class);
        apiRequest.sendOtp(request).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                // Loading clears on every response before the code is checked, 401 included.
                setLoading(false);
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    _loginResult.setValue(response.body());

                } else if (response.code() == 422) {
                    Converter<ResponseBody, LoginModel> restError = RetrofitRequest.getRetrofitInstance().responseBodyConverter(LoginModel.class, new Annotation[0]);
                    try {
                        LoginModel errorResponseModel = restError.convert(response.errorBody());
                        // A 422 body with no error object throws here, lands in the catch and
                        // posts null.
                        Constants.makeLog(errorResponseModel.getError().getMessage());
                        _loginResult.setValue(errorResponseModel);
                    } catch (Exception e) {
                        Constants.makeLog(e.getMessage());
                        _loginResult.setValue(null);
                    }
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // result is left unchanged
                } else {
                    _loginResult.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                setLoading(false);
                _loginResult.setValue(null);

            }
        });
    }

    /**
     * The location must be non-null. Coordinates go as decimal strings by concatenation, so 12.5
     * becomes "12.5", and nonzero magnitudes below 0.001 come out in exponent form, such as
     * 1.0E-4. This call never touches the loading flag.
     */
    public void _getSuggestedDomainList(Location location) {
        HashMap<String, String> request = new HashMap<>();
        request.put("longitude", location.getLongitude() + "");
        request.put("latitude", location.getLatitude() + "");

        ApiRequest apiRequest = RetrofitRequest.getBaseRetrofitInstance().create(ApiRequest.class);
        apiRequest.getSuggestedDomainList(preferenceManager.getApiToken(), request).enqueue(new Callback<DomainModel>() {
            @Override
            public void onResponse(Call<DomainModel> call, Response<DomainModel> response) {
                // Same mapping as _sendOtp: 200 posts the body, 422 the parsed error model, 401
                // nothing, and other codes null.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    _domainListResponse.setValue(response.body());

                } else if (response.code() == 422) {
                    Converter<ResponseBody, DomainModel> restError = RetrofitRequest.getRetrofitInstance().responseBodyConverter(DomainModel.class, new Annotation[0]);
                    try {
                        DomainModel errorResponseModel = restError.convert(response.errorBody());
                        // A missing error object throws here and posts null through the catch.
                        Constants.makeLog(errorResponseModel.getError().getMessage());
                        _domainListResponse.setValue(errorResponseModel);
                    } catch (Exception e) {
                        Constants.makeLog(e.getMessage());
                        _domainListResponse.setValue(null);
                    }
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // result is left unchanged
                } else {
                    _domainListResponse.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<DomainModel> call, Throwable t) {
                // A network failure posts null, which observers also get for unreadable 422 bodies
                // and unexpected codes.
                _domainListResponse.setValue(null);

            }
        });
    }
}
