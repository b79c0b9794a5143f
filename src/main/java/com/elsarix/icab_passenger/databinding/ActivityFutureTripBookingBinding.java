/*
 * Gives typed access to the four text views of the activity_future_trip_booking layout and builds
 * that binding through static inflate and bind factories. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_future_trip_booking.
 * ActivityFutureTripBookingBindingImpl fills the fields from five mapped slots, root first. Its
 * setFutureTripViewModel only stores the model, so the binding never fills the text views.
 */
package com.elsarix.icab_passenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.viewModel.FutureTripViewModel;

/**
 * Typed handle to the views of activity_future_trip_booking plus one bindable view model.
 */
public abstract class ActivityFutureTripBookingBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView destTV;

  @NonNull
  public final TextView paymentTV;

  @NonNull
  public final TextView pickupTV;

  /**
   * Null until a view model is set, and returned unchanged by the getter.
   */
  @Bindable
  protected FutureTripViewModel mFutureTripViewModel;

  /**
   * Parameters follow field-name order, not layout order. The Impl maps pickupTV, destTV, dateTV
   * and paymentTV to slots 1 to 4, so it passes bindings[3], [2], [4] and [1] here. Changing
   * either order without the other puts the wrong view in a field.
   */
  protected ActivityFutureTripBookingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dateTV, TextView destTV, TextView paymentTV,
      TextView pickupTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTV = dateTV;
    this.destTV = destTV;
    this.paymentTV = paymentTV;
    this.pickupTV = pickupTV;
  }

  /**
   * setVariable with variable id 17 forwards here; other ids return false without storing
   * anything.
   */
  public abstract void setFutureTripViewModel(@Nullable FutureTripViewModel futureTripViewModel);

  @Nullable
  public FutureTripViewModel getFutureTripViewModel() {
    return mFutureTripViewModel;
  }

  @NonNull
  public static ActivityFutureTripBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil, which the other overloads without
    // a component argument also use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityFutureTripBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFutureTripBookingBinding>inflateInternal(inflater, R.layout.activity_future_trip_booking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFutureTripBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityFutureTripBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFutureTripBookingBinding>inflateInternal(inflater, R.layout.activity_future_trip_booking, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_future_trip_booking layout.
   */
  public static ActivityFutureTripBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityFutureTripBookingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityFutureTripBookingBinding)bind(component, view, R.layout.activity_future_trip_booking);
  }
}
