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
import com.hbb20.CountryCodePicker;
import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.viewModel.LoginViewModel;

/**
 * Binding for the activity_login layout, extended by the generated implementation.
 * The {@code inflate} methods inflate the layout and bind it; the {@code bind} methods bind
 * an already inflated view.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once, in the constructor, from the mapped views and never changes.
   * The two bound EditTexts have no ids and so are private to the implementation.
   */
  @NonNull
  public final TextInputLayout companyTIL;

  @NonNull
  public final CountryCodePicker mobileCodeTV;

  @NonNull
  public final TextInputLayout mobileTIL;

  @NonNull
  public final Button nextBt;

  @NonNull
  public final TextView otpTitleTextTV;

  @NonNull
  public final TextView titleTextTV;

  /**
   * Null until setLoginViewmodel is called. It is written only by that setter.
   */
  @Bindable
  protected LoginViewModel mLoginViewmodel;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout companyTIL, CountryCodePicker mobileCodeTV, TextInputLayout mobileTIL,
      Button nextBt, TextView otpTitleTextTV, TextView titleTextTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyTIL = companyTIL;
    this.mobileCodeTV = mobileCodeTV;
    this.mobileTIL = mobileTIL;
    this.nextBt = nextBt;
    this.otpTitleTextTV = otpTitleTextTV;
    this.titleTextTV = titleTextTV;
  }

  public abstract void setLoginViewmodel(@Nullable LoginViewModel loginViewmodel);

  @Nullable
  public LoginViewModel getLoginViewmodel() {
    return mLoginViewmodel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_login layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
