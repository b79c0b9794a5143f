package com.elsarix.icab_passenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.viewModel.OtpVerficationViewModel;

/**
 * Binding for the activity_otp_verification layout, extended by the generated implementation.
 * The {@code inflate} methods inflate the layout and bind it; the {@code bind} methods bind
 * an already inflated view.
 */
public abstract class ActivityOtpVerificationBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once, in the constructor, from the mapped views and never changes.
   * The bound code EditText has no id and so is private to the implementation.
   */
  @NonNull
  public final TextView didintRecCodeTV;

  @NonNull
  public final TextView otpResendTV;

  @NonNull
  public final TextInputLayout otpTIL;

  @NonNull
  public final TextView otpTitleTextTV;

  @NonNull
  public final TextView titleTextTV;

  @NonNull
  public final Button verifyBt;

  /**
   * Null until setOtpViewmodel is called. It is written only by that setter.
   */
  @Bindable
  protected OtpVerficationViewModel mOtpViewmodel;

  protected ActivityOtpVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView didintRecCodeTV, TextView otpResendTV, TextInputLayout otpTIL,
      TextView otpTitleTextTV, TextView titleTextTV, Button verifyBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.didintRecCodeTV = didintRecCodeTV;
    this.otpResendTV = otpResendTV;
    this.otpTIL = otpTIL;
    this.otpTitleTextTV = otpTitleTextTV;
    this.titleTextTV = titleTextTV;
    this.verifyBt = verifyBt;
  }

  public abstract void setOtpViewmodel(@Nullable OtpVerficationViewModel otpViewmodel);

  @Nullable
  public OtpVerficationViewModel getOtpViewmodel() {
    return mOtpViewmodel;
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOtpVerificationBinding>inflateInternal(inflater, R.layout.activity_otp_verification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOtpVerificationBinding>inflateInternal(inflater, R.layout.activity_otp_verification, null, false, component);
  }

  public static ActivityOtpVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtpVerificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_otp_verification layout.
    return (ActivityOtpVerificationBinding)bind(component, view, R.layout.activity_otp_verification);
  }
}
