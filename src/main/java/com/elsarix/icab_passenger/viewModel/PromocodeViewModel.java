/*
 * Loads the passenger's promo codes and checks a single coupon code against the server.
 * _getPromocode publishes to _promocodeListResp, and _validateCoupon publishes to
 * _validateCouponResp. Both turn loading on before enqueueing and turn it off first in their
 * callbacks. Both map the status the same way: 200 publishes the body, 422 publishes the error
 * body converted to the same type, 401 publishes nothing, and any other status or a network
 * failure publishes null.
 */
package com.elsarix.icab_passenger.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.elsarix.icab_passenger.core.CoreViewModel;
import com.elsarix.icab_passenger.model.promocodeModel.PromocodeModel;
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

public class PromocodeViewModel extends CoreViewModel {
    /**
     * Null means the list request failed outright. A 422 still yields a model whose error part the
     * code logs.
     */
    public MutableLiveData<PromocodeModel> _promocodeListResp = new MutableLiveData<>();
    /**
     * Receives a SimpleModel for an accepted coupon (200) and for a rejected one (422). It gets
     * null only when conversion or the call fails or the status is unexpected.
     */
    public MutableLiveData<SimpleModel> _validateCouponResp = new MutableLiveData<>();

    public PromocodeViewModel(@NonNull Application application) {
        super(application);
    }

    public void _getPromocode() {
        setLoading(true);
        RetrofitRequest.getRetrofitInstance()
                .create(ApiRequest.class)
                .getPromocodeList(preferenceManager.getApiToken())
                .enqueue(new Callback<PromocodeModel>() {
                    @Override
                    public void onResponse
                            (Call<PromocodeModel> call, Response<PromocodeModel> response) {
                        setLoading(false);
                        if (response.code() == 200)
                            _promocodeListResp.setValue(response.body());
                        else if (response.code() == 422) {
                            Converter<ResponseBody, PromocodeModel> converter =
                                    RetrofitRequest.getRetrofitInstance()
                                            .responseBodyConverter(PromocodeModel.class, new Annotation[0]);
                            // A 422 body is parsed as PromocodeModel. If conversion fails or
                            // getError() is null, the exception is caught and logged, and null is
                            // posted.
                            try {
                                PromocodeModel body = converter.convert(response.errorBody());
                                Constants.makeLog(body.getError().getMessage());
                                _promocodeListResp.setValue(body);
                            } catch (Exception e) {
                                Constants.makeLog(e.getMessage());
                                _promocodeListResp.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            // 401 publishes nothing, so a screen waiting on _promocodeListResp
                            // gets no callback for this attempt.
                            return;
                        } else
                            _promocodeListResp.setValue(null);
                    }

                    @Override
                    public void onFailure(Call<PromocodeModel> call, Throwable t) {
                        setLoading(false);
                        _promocodeListResp.setValue(null);
                    }
                });
    }

    public void _validateCoupon(String coupon) {
        setLoading(true);
        ApiRequest request = RetrofitRequest.getRetrofitInstance()
                .create(ApiRequest.class);
        HashMap<String, String> map = new HashMap<>();
        // The coupon is sent unmodified under coupon_code, with no trimming or empty check here.
        map.put("coupon_code", coupon);
        request.validateCoupon(
                        preferenceManager.getApiToken(),
                        map
                )
                .enqueue(new Callback<SimpleModel>() {
                    @Override
                    public void onResponse(Call<SimpleModel> call, Response<SimpleModel> response) {
                        setLoading(false);
                        if (response.code() == 200)
                            _validateCouponResp.setValue(response.body());
                        else if (response.code() == 422) {
                            Converter<ResponseBody, SimpleModel> converter =
                                    RetrofitRequest.getRetrofitInstance()
                                            .responseBodyConverter(SimpleModel.class, new Annotation[0]);
                            // The rejection body is published without logging. Unlike the list
                            // request's 422 path, a body with no error object is still passed on
                            // here.
                            try {
                                SimpleModel body = converter.convert(response.errorBody());
                                _validateCouponResp.setValue(body);
                            } catch (Exception e) {
                                Constants.makeLog(e.getMessage());
                                _validateCouponResp.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            return;
                        } else
                            _validateCouponResp.setValue(null);
                    }

                    @Override
                    public void onFailure(Call<SimpleModel> call, Throwable t) {
                        setLoading(false);
                        _validateCouponResp.setValue(null);
                    }
                });
    }
}
