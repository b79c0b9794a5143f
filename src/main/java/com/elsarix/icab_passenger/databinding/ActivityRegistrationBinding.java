/*
 * Holds the registration layout's views that the code uses, plus the RegistrationViewModel bound
 * to them, and offers static ways to obtain an instance. Every inflate overload ends in
 * inflateInternal with R.layout.activity_registration. Those called without a component pass
 * DataBindingUtil's default one. The bind overloads wrap an existing view the same way and cast
 * the result to this type.
 */
package com.elsarix.icab_passenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.viewModel.RegistrationViewModel;

/**
 * Binding for the activity_registration layout, extended by the generated implementation.
 * The {@code inflate} methods inflate the layout and bind it; the {@code bind} methods bind
 * an already inflated view.
 */
public abstract class ActivityRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final EditText fullNameET;

  @NonNull
  public final TextInputLayout fullNameTL;

  @NonNull
  public final EditText mailET;

  @NonNull
  public final TextInputLayout mailTL;

  @NonNull
  public final ImageView photoIV;

  @NonNull
  public final Button registerBt;

  @NonNull
  public final TextView termsTV;

  @Bindable
  protected RegistrationViewModel mRegistrationViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The views are stored
   * exactly as passed, in the order the subclass constructor fixes.
   */
  protected ActivityRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText fullNameET, TextInputLayout fullNameTL, EditText mailET, TextInputLayout mailTL,
      ImageView photoIV, Button registerBt, TextView termsTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullNameET = fullNameET;
    this.fullNameTL = fullNameTL;
    this.mailET = mailET;
    this.mailTL = mailTL;
    this.photoIV = photoIV;
    this.registerBt = registerBt;
    this.termsTV = termsTV;
  }

  public abstract void setRegistrationViewModel(
      @Nullable RegistrationViewModel registrationViewModel);

  @Nullable
  public RegistrationViewModel getRegistrationViewModel() {
    // Returns null until a viewmodel has been set.
    return mRegistrationViewModel;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegistrationBinding>inflateInternal(inflater, R.layout.activity_registration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, giving a view with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller adds the returned root to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityRegistrationBinding>inflateInternal(inflater, R.layout.activity_registration, null, false, component);
  }

  public static ActivityRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component first and the layout id last, in the order ViewDataBinding.bind takes
    // them.
    return (ActivityRegistrationBinding)bind(component, view, R.layout.activity_registration);
  }
}
