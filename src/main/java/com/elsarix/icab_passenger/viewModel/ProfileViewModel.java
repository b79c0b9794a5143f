/*
 * Loads and edits the passenger's profile. The constructor starts _getProfile at once, so the
 * profile request is already running when the view model is handed out. name and mail hold form
 * state that _updateProfile sends. profilePhoto holds the chosen image file, and
 * _updateProfileImage takes its upload file name from there. Each request turns loading on,
 * enqueues a Retrofit call with the API token, turns loading off in the callback and publishes to
 * its own LiveData by status: the body on 200, a 422 error body parsed as the same model, and
 * otherwise null, with 401 handled per request.
 */
package com.elsarix.icab_passenger.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.elsarix.icab_passenger.core.CoreViewModel;
import com.elsarix.icab_passenger.model.profileModel.ProfileModel;
import com.elsarix.icab_passenger.model.profileUpdateModel.ProfileUpdateModel;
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

public class ProfileViewModel extends CoreViewModel {
    /**
     * Must be set before _updateProfileImage is called, because the upload's file name is read
     * from here and not from the method's argument.
     */
    public MutableLiveData<File> profilePhoto = new MutableLiveData<>();
    /**
     * Starts as an empty string, so _updateProfile reads a non-null value until something else
     * sets this field.
     */
    public MutableLiveData<String> name = new MutableLiveData<>("");
    public MutableLiveData<String> mail = new MutableLiveData<>("");
    public MutableLiveData<String> mobile = new MutableLiveData<>("");
    public MutableLiveData<ProfileModel> _profileResp = new MutableLiveData<>();
    /**
     * Text-field updates and photo uploads publish to separate streams, so a screen can tell which
     * request finished.
     */
    public MutableLiveData<ProfileUpdateModel> _profileUpdateResp = new MutableLiveData<>();
    public MutableLiveData<ProfileUpdateModel> _profileUpdatePhotoResp = new MutableLiveData<>();

    public ProfileViewModel(@NonNull Application application) {
        super(application);
        // The fetch starts during construction. Observers that attach later still receive the
        // result, because LiveData hands its latest value to new observers.
        _getProfile();
    }

    public void _getProfile() {
        setLoading(true);

        RetrofitRequest.getRetrofitInstance()
                .create(ApiRequest.class)
                .getProfile(preferenceManager.getApiToken())
                .enqueue(new Callback<ProfileModel>() {
                    @Override
                    public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                        setLoading(false);
                        if (response.code() == 200)
                            _profileResp.setValue(response.body());
                        else if (response.code() == 422) {
                            Converter<ResponseBody, ProfileModel> converter =
                                    RetrofitRequest.getRetrofitInstance()
                                            .responseBodyConverter(ProfileModel.class, new Annotation[0]);
                            // A 422 body shares the success model. A conversion error, or a null
                            // error object, is caught and logged, and _profileResp gets null, as for
                            // a failed call.
                            try {
                                ProfileModel body = converter.convert(response.errorBody());
                                Constants.makeLog(body.getError().getMessage());
                                _profileResp.setValue(body);
                            } catch (Exception e) {
                                Constants.makeLog(e.getMessage());
                                _profileResp.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            // A 401 publishes nothing, so observers of _profileResp get no new
                            // value for this attempt.
                            return;
                        } else
                            _profileResp.setValue(null);
                    }

                    @Override
                    public void onFailure(Call<ProfileModel> call, Throwable t) {
                        setLoading(false);
                        _profileResp.setValue(null);
                    }
                });
    }

    public void _updateProfile() {
        setLoading(true);
        // Only full_name and email_id are sent. mobile is not part of this request.
        HashMap<String, String> map = new HashMap<>();
        map.put("full_name", name.getValue());
        map.put("email_id", mail.getValue());

        RetrofitRequest.getRetrofitInstance()
                .create(ApiRequest.class)
                .updateProfile(
                        preferenceManager.getApiToken(),
                        map)
                .enqueue(new Callback<ProfileUpdateModel>() {
                    @Override
                    public void onResponse(Call<ProfileUpdateModel> call, Response<ProfileUpdateModel> response) {
                        setLoading(false);
                        // This callback has no 401 branch, so a 401 falls through to the final
                        // else and publishes null.
                        if (response.code() == 200)
                            _profileUpdateResp.setValue(response.body());
                        else if (response.code() == 422) {
                            Converter<ResponseBody, ProfileUpdateModel> converter =
                                    RetrofitRequest.getRetrofitInstance()
                                            .responseBodyConverter(ProfileUpdateModel.class, new Annotation[0]);
                            // Unlike the profile fetch, this 422 path publishes the body without
                            // logging its error message, so a null error object here does not
                            // throw.
                            try {
                                ProfileUpdateModel body = converter.convert(response.errorBody());
                                _profileUpdateResp.setValue(body);
                            } catch (Exception e) {
                                Constants.makeLog(e.getMessage());
                                _profileUpdateResp.setValue(null);
                            }
                        } else
                            _profileUpdateResp.setValue(null);
                    }

                    @Override
                    public void onFailure(Call<ProfileUpdateModel> call, Throwable t) {
                        setLoading(false);
                        _profileUpdateResp.setValue(null);
                    }
                });
    }

    public void _updateProfileImage(File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
        // The form field is profile_pic and the file name comes from profilePhoto. If profilePhoto
        // is unset, this line throws NullPointerException before loading is turned on or any
        // request is made.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("profile_pic",
                        profilePhoto.getValue().getName(),
                        requestFile);

        setLoading(true);
        // The upload goes through the instance built by getRetrofitInstanceWithTimeOut(30), not
        // the default instance used by the other calls and by the 422 converter below.
        RetrofitRequest.getRetrofitInstanceWithTimeOut(30)
                .create(ApiRequest.class)
                .updateProfileImage(
                        preferenceManager.getApiToken(),
                        body)
                .enqueue(new Callback<ProfileUpdateModel>() {
                    @Override
                    public void onResponse(Call<ProfileUpdateModel> call, Response<ProfileUpdateModel> response) {
                        setLoading(false);
                        if (response.code() == 200)
                            _profileUpdatePhotoResp.setValue(response.body());
                        else if (response.code() == 422) {
                            Converter<ResponseBody, ProfileUpdateModel> converter =
                                    RetrofitRequest.getRetrofitInstance()
                                            .responseBodyConverter(ProfileUpdateModel.class, new Annotation[0]);
                            try {
                                ProfileUpdateModel body = converter.convert(response.errorBody());
                                _profileUpdatePhotoResp.setValue(body);
                            } catch (Exception e) {
                                Constants.makeLog(e.getMessage());
                                _profileUpdatePhotoResp.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            // As in the profile fetch, a 401 leaves _profileUpdatePhotoResp
                            // unchanged.
                            return;
                        } else
                            _profileUpdatePhotoResp.setValue(null);
                    }

                    @Override
                    public void onFailure(Call<ProfileUpdateModel> call, Throwable t) {
                        setLoading(false);
                        _profileUpdatePhotoResp.setValue(null);
                    }
                });
    }
}
