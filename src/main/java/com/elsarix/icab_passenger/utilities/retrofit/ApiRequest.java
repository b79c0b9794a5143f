/*
 * Declares the app's HTTP endpoints for Retrofit, which generates the implementation at runtime.
 * Each method only builds a Call; the caller runs it with execute or enqueue and gets the body
 * parsed into the named model class, or into a raw Gson JsonObject. Paths resolve against the base
 * URL of the Retrofit instance that creates this interface. Passenger calls that take an
 * Authorization header send the value exactly as passed, so the caller supplies the full header
 * value. Form calls send each map entry as one URL-encoded field, and multipart calls send each
 * map entry as one named part.
 */
package com.elsarix.icab_passenger.utilities.retrofit;

import com.google.gson.JsonObject;
import com.elsarix.icab_passenger.model.DomainModal.DomainModel;
import com.elsarix.icab_passenger.model.NearestDriverModel.NearestDriverModel;
import com.elsarix.icab_passenger.model.bookTripModel.BookTripModel;
import com.elsarix.icab_passenger.model.cabFareModel.CabFareModel;
import com.elsarix.icab_passenger.model.ewalletHistoryModel.EwalletHistoryModel;
import com.elsarix.icab_passenger.model.futureHistoryModel.FutureTripModel;
import com.elsarix.icab_passenger.model.loginModel.LoginModel;
import com.elsarix.icab_passenger.model.otpVerifyModel.OtpVerifyModel;
import com.elsarix.icab_passenger.model.pastHistoryModel.PastHistoryModel;
import com.elsarix.icab_passenger.model.paymentMethodModel.PaymentModel;
import com.elsarix.icab_passenger.model.profileModel.ProfileModel;
import com.elsarix.icab_passenger.model.profileUpdateModel.ProfileUpdateModel;
import com.elsarix.icab_passenger.model.promocodeModel.PromocodeModel;
import com.elsarix.icab_passenger.model.quoteModel.QuoteModel;
import com.elsarix.icab_passenger.model.recoverTripModel.RecoverTripModel;
import com.elsarix.icab_passenger.model.registrationModel.RegistrationModel;
import com.elsarix.icab_passenger.model.simpleModel.SimpleModel;
import com.elsarix.icab_passenger.model.splashModel.SplashModel;
import com.elsarix.icab_passenger.model.termsModel.TermsModel;
import com.elsarix.icab_passenger.model.trackTripModel.TrackTripModel;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface ApiRequest {

    @GET("passenger/app_info")
    Call<SplashModel> appInfo();


    /**
     * Retrofit rejects a FieldMap holding a null key or value with an IllegalArgumentException
     * when the request is built, so callers must fill these maps with non-null strings only.
     */
    @FormUrlEncoded
    @POST("login/passenger")
    Call<LoginModel> sendOtp(@FieldMap HashMap<String,String> data);


    /**
     * Two overloads share one path. This one sends the file as an extra part beside the map parts,
     * and the next one sends the map parts alone, for an enrolment without a file.
     */
    @Multipart
    @POST("passenger/enroll")
    Call<RegistrationModel> register(@Part MultipartBody.Part file ,@PartMap HashMap<String, RequestBody> data);

    @Multipart
    @POST("passenger/enroll")
    Call<RegistrationModel> register(@PartMap HashMap<String, RequestBody> data);

    @FormUrlEncoded
    @POST("passenger/verify_otp")
    Call<OtpVerifyModel> verifyOtp(@FieldMap HashMap<String,String> data);

    @GET("passenger/get_profile")
    Call<ProfileModel> getProfile(@Header("Authorization") String authorization);


    @GET("passenger/pay_methods")
    Call<PaymentModel> paymentMethods(@Header("Authorization") String authorization);

    @FormUrlEncoded
    @POST("get_suggested_domain")
    Call<DomainModel> getSuggestedDomainList(@Header("Authorization") String authorization ,@FieldMap HashMap<String,String> data);


    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL, while getDirection below has no slash and is appended to the base path. The
     * fixed sensor query stays in the URL, and Retrofit appends latlng and key after it, giving a
     * query such as ?sensor=false&latlng=12.9,77.6&key=... .
     */
    @GET("/maps/api/geocode/json?sensor=false")
    Call<JsonObject> getAddress(@Query("latlng") String latlng, @Query("key") String key);

    @GET("maps/api/directions/json")
    Call<JsonObject> getDirection(@Query("origin") String origin, @Query("destination") String destination, @Query("key") String key);


    /**
     * Sent as PUT with a form body, and the response is left unparsed as a JsonObject.
     */
    @FormUrlEncoded
    @PUT("passenger/update_fcm_and_device")
    Call<JsonObject> updateFcm(@Header("Authorization") String authorization ,@FieldMap HashMap<String, String> request);


    /**
     * Only the file part is sent. The part's form name and content type come from how the caller
     * built the MultipartBody.Part.
     */
    @Multipart
    @POST("passenger/update_passenger_images")
    Call<ProfileUpdateModel> updateProfileImage( @Header("Authorization") String authorization, @Part MultipartBody.Part file);



    @FormUrlEncoded
    @PUT("passenger/update_basic_info")
    Call<ProfileUpdateModel> updateProfile(@Header("Authorization") String authorization ,@FieldMap HashMap<String, String> request);


    @FormUrlEncoded
    @POST("passenger/getneardrivers")
    Call<NearestDriverModel> getNearestDrivers(@Header("Authorization") String authorization ,@FieldMap HashMap<String, String> request);

    @FormUrlEncoded
    @POST("passenger/get_cab_fare")
    Call<CabFareModel> getCabFare(@Header("Authorization") String authorization ,@FieldMap HashMap<String, String> request);

    @FormUrlEncoded
    @POST("passenger/getquote")
    Call<QuoteModel> getQuote(@Header("Authorization") String authorization ,@FieldMap HashMap<String, String> request);

   @FormUrlEncoded
   @POST("passenger/ratedriver")
   Call<SimpleModel> ratedriver(@Header("Authorization") String authorization ,@FieldMap HashMap<String, String> request);

    @POST("passenger/trip/book_trip")
    @FormUrlEncoded
    Call<BookTripModel> bookTrip(@Header("Authorization") String authorization ,@FieldMap HashMap<String, String> request);

    @FormUrlEncoded
    @POST("passenger/trip/track_trip")
    Call<TrackTripModel> trackTrip(@Header("Authorization") String authorization ,@FieldMap HashMap<String, String> request);


    @FormUrlEncoded
    @POST("passenger/trip/instant_cancel_trip")
    Call<SimpleModel> instantCancelTrip(@Header("Authorization") String authorization ,@FieldMap HashMap<String, String> request);


    @FormUrlEncoded
    @POST("passenger/trip/notify_nearest_drivers")
    Call<JsonObject> notifyDriver(@Header("Authorization") String authorization ,@FieldMap HashMap<String, String> request);


    /**
     * These POST calls declare no body parameter, so Retrofit sends an empty body and only the
     * Authorization header goes with the request.
     */
    @POST("passenger/trip/trip_history")
    Call<PastHistoryModel> tripHistory(@Header("Authorization") String authorization);


    @POST("passenger/trip/recover_active_trip")
    Call<RecoverTripModel> recoverActiveTrip(@Header("Authorization") String authorization );

    @POST("passenger/trip/future_trips")
    Call<FutureTripModel> futureTripHistory(@Header("Authorization") String authorization);

    /**
     * Like appInfo, this call takes no Authorization header, so it needs no token from the caller.
     */
    @GET("passenger/get_termsandconditions")
    Call<TermsModel> getTerms();

    @FormUrlEncoded
    @POST("passenger/validate_coupon")
    Call<SimpleModel> validateCoupon(@Header("Authorization") String authorization ,@FieldMap HashMap<String, String> request);


    @GET("passenger/coupon_list")
    Call<PromocodeModel> getPromocodeList(@Header("Authorization") String authorization);

    @GET("passenger/ewallet_history")
    Call<EwalletHistoryModel> ewalletHistory(@Header("Authorization") String authorization);

}
