/*
 * Runs the screen where the user confirms a one-time code sent to their mobile number. onCreate
 * binds the layout to an activity-scoped view model, starts the resend countdown and subscribes
 * three observers: one for changes to _otpVal, one for resend-code responses and one for verify
 * responses. The launching intent's "otp", "mobile" and "country_code" extras seed the view model.
 * A verify response flagged with temp status sends the user to registration. Any other successful
 * response stores the profile and access token, fetches the messaging token, and opens the main
 * screen in a fresh task.
 */
package com.elsarix.icab_passenger.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.core.AppConfig;
import com.elsarix.icab_passenger.core.CoreActivity;
import com.elsarix.icab_passenger.databinding.ActivityOtpVerificationBinding;
import com.elsarix.icab_passenger.interfaces.FcmListener;
import com.elsarix.icab_passenger.model.loginModel.LoginModel;
import com.elsarix.icab_passenger.model.otpVerifyModel.OtpVerifyModel;
import com.elsarix.icab_passenger.services.MyFirebaseMessagingService;
import com.elsarix.icab_passenger.utilities.Constants;
import com.elsarix.icab_passenger.utilities.Utility;
import com.elsarix.icab_passenger.utilities.Validation;
import com.elsarix.icab_passenger.viewModel.OtpVerficationViewModel;

public class OtpVerificationActivity extends CoreActivity {

    private ActivityOtpVerificationBinding otpBinding;
    /**
     * Bound into the layout; its mobile and countryCode fields are later copied into the
     * registration intent.
     */
    private OtpVerficationViewModel otpViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on the activity theme supplying an action bar, since getSupportActionBar returns
        // null without one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Enter Verification code");

        // bindView must come before the observe calls below, because it is what assigns
        // otpViewModel.
        bindView();
        setFont();

        // Observers tied to this activity deliver only while it is started and are removed when it
        // is destroyed.
        otpViewModel._otpVal.observe(this, verifyObserver);
        otpViewModel._loginResult.observe(this, loginObserver);
        otpViewModel._verifyOtpResult.observe(this, verifyOtpObserver);

        // Without an "otp" extra, the view model keeps its own initial code, mobile and country
        // code.
        if (getIntent().hasExtra("otp")) {
            otpViewModel._otp.setValue(getIntent().getStringExtra("otp"));
            otpViewModel.mobile = getIntent().getStringExtra("mobile");
            otpViewModel.countryCode = getIntent().getStringExtra("country_code");

        }
    }

    private void bindView() {
        // The model is scoped to this activity, so the same instance survives a configuration
        // change.
        otpViewModel = ViewModelProviders.of(this).get(OtpVerficationViewModel.class);
        otpBinding = DataBindingUtil.setContentView(this, R.layout.activity_otp_verification);
        // Needed so LiveData values referenced in the layout refresh the views.
        otpBinding.setLifecycleOwner(this);
        otpBinding.setOtpViewmodel(otpViewModel);

        setProgress(otpViewModel);

        // Runs on every onCreate, so after a rotation the surviving view model's countdown is
        // started again.
        otpViewModel.otpResendCountDown();

    }

    private void setFont() {
        Utility.setFonts(AppConfig.openSansRegular, otpBinding.titleTextTV, otpBinding.verifyBt, otpBinding.otpTIL, otpBinding.didintRecCodeTV);
        Utility.setFonts(AppConfig.openSansLight, otpBinding.otpTitleTextTV, otpBinding.otpResendTV);

    }

    /**
     * Handles the resend response: null gives the generic error toast, a server error shows its
     * message, and success writes the newly issued code into _otp. Success assumes getData() is
     * non-null.
     */
    Observer<? super LoginModel> loginObserver = new Observer<LoginModel>() {
        @Override
        public void onChanged(LoginModel loginModel) {
            if (loginModel == null) {
                Toast.makeText(context, getString(R.string.error_message_internal), Toast.LENGTH_SHORT).show();
                return;
            }

            if (loginModel.getError() != null) {
                Toast.makeText(context, loginModel.getError().getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }

            otpViewModel._otp.setValue(loginModel.getData().getOtp());

        }
    };


    /**
     * Handles the verify response with the same null and error checks, then branches on
     * getTempStatus to pick registration or the main screen.
     */
    Observer<? super OtpVerifyModel> verifyOtpObserver = new Observer<OtpVerifyModel>() {
        @Override
        public void onChanged(OtpVerifyModel otpVerifyModel) {

            if (otpVerifyModel == null) {
                Toast.makeText(context, getString(R.string.error_message_internal), Toast.LENGTH_SHORT).show();
                return;
            }

            if (otpVerifyModel.getError() != null) {
                Toast.makeText(context, otpVerifyModel.getError().getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }

            // A true temp status means no full account yet, so registration gets the mobile,
            // country code and request key. finish removes this screen from the back stack.
            if (otpVerifyModel.getData().getTempStatus()) {
                Intent i = new Intent(context, RegistrationActivity.class);
                i.putExtra("mobile", otpViewModel.mobile);
                i.putExtra("country_code", otpViewModel.countryCode);
                i.putExtra("request_key", otpVerifyModel.getData().getRequestKey());
                startActivity(i);
                finish();
            } else {
                // Profile fields and the access token are saved before the asynchronous token
                // lookup, so they are stored even if that lookup fails.
                preferenceManager.setName(otpVerifyModel.getData().getName());
                preferenceManager.setEmail(otpVerifyModel.getData().getEmail());
                preferenceManager.setProfilePic(otpVerifyModel.getData().getProfilePic());
                preferenceManager.setToken(otpVerifyModel.getData().getAccessToken());
                // Leaving for the main screen waits for the instance-id lookup. If the lookup
                // fails, it goes on without a token, as it does with a null one.
                FirebaseInstanceId.getInstance().getInstanceId()
                        .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                            @Override
                            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                                if (!task.isSuccessful()) {
                                    Log.w("Firebase", "getInstanceId failed", task.getException());
                                }
                                // Get new Instance ID token
                                String token = task.isSuccessful() ? task.getResult().getToken() : null;

                                Constants.makeLog("fcm token : " + token);
                                // With a token, the main screen opens only from the listener's
                                // onCompleteFcmUpdate after _updateToken. If that callback never
                                // arrives, the user stays on this screen.
                                if (token != null) {
                                    new MyFirebaseMessagingService(context).setListener(new FcmListener() {
                                        @Override
                                        public void onCompleteFcmUpdate() {

                                            Intent i = new Intent(context, MainActivty.class);
                                            // CLEAR_TASK with NEW_TASK makes the main screen the
                                            // only activity in its task, so Back cannot return to
                                            // verification.
                                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(i);
                                            finish();
                                        }
                                    })._updateToken(token);
                                } else {
                                    Intent i = new Intent(context, MainActivty.class);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(i);
                                    finish();
                                }
                            }
                        });
            }
        }
    };


    /**
     * Verification starts from this observer rather than from a direct call. Each new _otpVal goes
     * to Validation along with otpTIL, and _verifyOtp is called only when isOtpValid returns true.
     */
    Observer<? super String> verifyObserver = new Observer<String>() {
        @Override
        public void onChanged(String otp) {
            Validation validation = new Validation(context);
            if (validation.isOtpValid(otpBinding.otpTIL, otp))
                otpViewModel._verifyOtp();
        }
    };
}
