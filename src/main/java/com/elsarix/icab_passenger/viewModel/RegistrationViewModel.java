/*
 * Holds the passenger sign-up form state and sends the registration and terms requests. Views fill
 * the name and mail LiveData and the profile photo, and onClickRegister posts their current values
 * as a RegisterValModel. _register receives the field map and an optional photo from the caller.
 * setTerms builds a label whose tapped part runs _getTerms. Each request raises loading before it
 * is enqueued and clears it in its callback, then posts a server model, a parsed error model or
 * null into the matching LiveData.
 */
package com.elsarix.icab_passenger.viewModel;

import android.app.Application;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.elsarix.icab_passenger.core.CoreViewModel;
import com.elsarix.icab_passenger.model.RegisterValModel;
import com.elsarix.icab_passenger.model.registrationModel.RegistrationModel;
import com.elsarix.icab_passenger.model.termsModel.TermsModel;
import com.elsarix.icab_passenger.utilities.Constants;
import com.elsarix.icab_passenger.utilities.retrofit.ApiRequest;
import com.elsarix.icab_passenger.utilities.retrofit.RetrofitRequest;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class RegistrationViewModel extends CoreViewModel {

    public String requestKey = "";
    public String mobile = "";
    public String countryCode = "";
    /**
     * Null until setProfilePhoto is called; _register reads the upload's file name from here.
     */
    public MutableLiveData<File> profilePhoto = new MutableLiveData<>();

    public RegistrationViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> _fullName = new MutableLiveData<>("");
    public MutableLiveData<String> _mail = new MutableLiveData<>("");

    public MutableLiveData<RegisterValModel> _registerModel = new MutableLiveData<>();
    public MutableLiveData<RegistrationModel> _registerResp = new MutableLiveData<>();
    public MutableLiveData<TermsModel> _termsResp = new MutableLiveData<>();

    /**
     * Posts a new RegisterValModel with the current name and mail, which may still be the initial
     * empty strings; observers are notified on every call, even when the text is unchanged.
     */
    public void onClickRegister() {
        _registerModel.setValue(new RegisterValModel(_fullName.getValue(), _mail.getValue()));
    }

    public MutableLiveData<File> getProfilePhoto() {
        return profilePhoto;
    }

    /**
     * Uses setValue, so it must run on the main thread, because LiveData throws otherwise.
     */
    public void setProfilePhoto(File value) {
        getProfilePhoto().setValue(value);
    }

    /**
     * Only "terms and conditions" is made clickable and colored: the span starts at index 36,
     * right after the newline, and ends at 56, the string length. A tap reaches onClick only if
     * the TextView showing the label has a link movement method set.
     */
    public SpannableString setTerms() {
        String termsText = "By registering, you are agreeing to\n" +
                "terms and conditions";

        SpannableString ss = new SpannableString(termsText);
        // The span runs from the first "terms and conditions" to the end of the string. If the
        // wording changes so indexOf returns -1, setSpan throws.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Each tap starts a separate terms request.
                _getTerms();
            }
        }, termsText.indexOf("terms and conditions"), termsText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#4298f4")), termsText.indexOf("terms and conditions"), termsText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;

    }

    /**
     * Uses the base Retrofit instance and sends no token. A 200 posts the body and a 422 posts the
     * parsed error body. Any status other than 401 posts null.
     */
    public void _getTerms() {
        setLoading(true);
        ApiRequest request = RetrofitRequest.getBaseRetrofitInstance().create(ApiRequest.class);
        Call<TermsModel> call = request.getTerms();
        call.enqueue(new Callback<TermsModel>() {
            @Override
            public void onResponse(Call<TermsModel> call, Response<TermsModel> response) {
                setLoading(false);
                if (response.code() == 200) {
                    _termsResp.setValue(response.body());
                } else if (response.code() == 422) {
                    // validation errors come back in the error body with the same model shape
                    Converter<ResponseBody, TermsModel> converter = RetrofitRequest.getRetrofitInstance().responseBodyConverter(TermsModel.class, new Annotation[0]);

                    try {
                        // If the error body cannot be parsed, the catch logs and _termsResp
                        // gets null.
                        TermsModel error = converter.convert(response.errorBody());
                        _termsResp.setValue(error);
                    } catch (Exception e) {
                        Constants.makeLog(e.getMessage());
                        _termsResp.setValue(null);
                    }
                } else if (response.code() == 401) {
                    // unauthorized: response is left unchanged
                } else {
                    _termsResp.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<TermsModel> call, Throwable t) {
                // A network failure only clears loading, and _termsResp keeps its previous value.
                setLoading(false);
            }
        });
    }

    /**
     * Sends the fields as multipart parts and adds the photo as part "profile_pic" when file isn't
     * null. Results reach _registerResp as for the terms call, except that a network failure also
     * posts null.
     */
    public void _register(HashMap<String, RequestBody> map, File file) {
        setLoading(true);
        ApiRequest request = RetrofitRequest.getBaseRetrofitInstanceWithTimeOut(30).create(ApiRequest.class);
        // Both upload branches share this one callback, so responses are handled the same with or
        // without a photo.
        Callback<RegistrationModel> callback = new Callback<RegistrationModel>() {
            @Override
            public void onResponse(Call<RegistrationModel> call, Response<RegistrationModel> response) {
                setLoading(false);
                if (response.code() == 200) {
                    _registerResp.setValue(response.body());
                } else if (response.code() == 422) {
                    Converter<ResponseBody, RegistrationModel> converter = RetrofitRequest.getRetrofitInstance().responseBodyConverter(RegistrationModel.class, new Annotation[0]);

                    try {
                        RegistrationModel error = converter.convert(response.errorBody());
                        // A null parsed model or a null error throws here. The catch handles it,
                        // and null is posted.
                        Constants.makeLog(error.getError().getMessage());
                        _registerResp.setValue(error);
                    } catch (Exception e) {
                        Constants.makeLog(e.getMessage());
                        _registerResp.setValue(null);
                    }
                } else if (response.code() == 401) {

                } else {
                    _registerResp.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<RegistrationModel> call, Throwable t) {
                setLoading(false);
                _registerResp.setValue(null);
            }
        };

        if (file == null) {
            Call<RegistrationModel> call = request.register(map);
            call.enqueue(callback);
        } else {
            RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), file);
            // profilePhoto must hold a file here, because the part's file name comes from it while
            // the bytes come from file.
            MultipartBody.Part body = MultipartBody.Part.createFormData("profile_pic", profilePhoto.getValue().getName(), requestBody);
            Call<RegistrationModel> call = request.register(body, map);
            call.enqueue(callback);
        }
    }
}
