/*
 * OTP verification screen state: it holds the phone number and country code, the code typed by the
 * user, and a 30-second countdown whose label also decides when a resend may be sent. Verifying
 * takes two steps: onClickVerify copies _otp into _otpVal, and _verifyOtp then sends _otpVal with
 * the number. Both requests use the base Retrofit instance without a token, post the reply or the
 * parsed 422 error body to LiveData, post null on other codes or on failure, and post nothing on
 * 401.
 */
package com.elsarix.icab_passenger.viewModel;

import android.app.Application;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.core.AppConfig;
import com.elsarix.icab_passenger.core.CoreViewModel;
import com.elsarix.icab_passenger.model.loginModel.LoginModel;
import com.elsarix.icab_passenger.model.otpVerifyModel.OtpVerifyModel;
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

public class OtpVerficationViewModel extends CoreViewModel {

    public String mobile = "", countryCode = "";

    /**
     * Starts as an empty string, so onClickVerify copies "" rather than null before anything is
     * typed.
     */
    public MutableLiveData<String> _otp = new MutableLiveData<>("");
    /**
     * The code that _verifyOtp sends; it stays null until onClickVerify runs.
     */
    public MutableLiveData<String> _otpVal = new MutableLiveData<>();
    /**
     * Label text for the resend control; resendOtp compares it with the Resend string, so it also
     * serves as the resend gate.
     */
    public MutableLiveData<String> _otpResend = new MutableLiveData<>();
    public MutableLiveData<LoginModel> _loginResult = new MutableLiveData<>();
    public MutableLiveData<OtpVerifyModel> _verifyOtpResult = new MutableLiveData<>();

    public OtpVerficationViewModel(@NonNull Application application) {
        super(application);
    }



    public void onClickVerify() {
        _otpVal.setValue(_otp.getValue());
    }

    private static final long RESEND_TIME = 30;
    private CountDownTimer resendTimer;
    /**
     * Counts 30 seconds in 1-second ticks. Each tick shows whole seconds left by integer division,
     * e.g. 29400 ms gives "Resend in 29 sec"; at the end the label becomes the Resend string,
     * which lets resendOtp proceed.
     */
    public void otpResendCountDown() {
        if (resendTimer != null) resendTimer.cancel();
        resendTimer = new CountDownTimer(RESEND_TIME * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A new call cancels the running timer, so one timer at a time writes the label.
                _otpResend.setValue("Resend in " + millisUntilFinished / 1000 + " sec");
            }

            @Override
            public void onFinish() {
                _otpResend.setValue(AppConfig.baseContext.getString(R.string.Resend));
            }
        }.start();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancelling stops the countdown from writing to this model's LiveData after it is
        // cleared.
        if (resendTimer != null) resendTimer.cancel();
    }

    public void resendOtp() {
        // Proceeds only once the countdown has finished, since only onFinish sets the label to the
        // Resend string; the match ignores case.
        if (!_otpResend.getValue().equalsIgnoreCase(AppConfig.baseContext.getString(R.string.Resend))) return;

        setLoading(true);
        ApiRequest apiRequest = RetrofitRequest.getBaseRetrofitInstance().create(ApiRequest.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("country_code", countryCode);
        params.put("domain_name", preferenceManager.getCompanyName());
        apiRequest.sendOtp(params).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                setLoading(false);
                if (response.code() == 200) {
                    _loginResult.setValue(response.body());
                    // A successful resend restarts the 30-second countdown, which blocks resend
                    // again.
                    otpResendCountDown();
                } else if (response.code() == 422) {
                    Converter<ResponseBody, LoginModel> converter =
                            RetrofitRequest.getRetrofitInstance().responseBodyConverter(LoginModel.class, new Annotation[0]);
                    try {
                        LoginModel error = converter.convert(response.errorBody());
                        Constants.makeLog(error.getError().getMessage());
                        _loginResult.setValue(error);
                    } catch (Exception e) {
                        Constants.makeLog(e.getMessage());
                        _loginResult.setValue(null);
                    }
                } else if (response.code() == 401) {
                    return;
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
     * Sends the code held in _otpVal, so onClickVerify must run first, and mobile and countryCode
     * must already be set.
     */
    public void _verifyOtp() {

        setLoading(true);
        ApiRequest apiRequest = RetrofitRequest.getBaseRetrofitInstance().create(ApiRequest.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("country_code", countryCode);
        params.put("otp", _otpVal.getValue());
        params.put("domain_name", preferenceManager.getCompanyName());

        apiRequest.verifyOtp(params).enqueue(new Callback<OtpVerifyModel>() {
            @Override
            public void onResponse(Call<OtpVerifyModel> call, Response<OtpVerifyModel> response) {
                setLoading(false);
                if (response.code() == 200) {
                    _verifyOtpResult.setValue(response.body());
                } else if (response.code() == 422) {
                    Converter<ResponseBody, OtpVerifyModel> converter =
                            RetrofitRequest.getRetrofitInstance().responseBodyConverter(OtpVerifyModel.class, new Annotation[0]);
                    try {
                        OtpVerifyModel error = converter.convert(response.errorBody());
                        Constants.makeLog(error.getError().getMessage());
                        _verifyOtpResult.setValue(error);
                    } catch (Exception e) {
                        Constants.makeLog(e.getMessage());
                        _verifyOtpResult.setValue(null);
                    }
                } else if (response.code() == 401) {
                    return;
                } else {
                    _verifyOtpResult.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<OtpVerifyModel> call, Throwable t) {
                setLoading(false);
                _verifyOtpResult.setValue(null);
            }
        });
    }

}
