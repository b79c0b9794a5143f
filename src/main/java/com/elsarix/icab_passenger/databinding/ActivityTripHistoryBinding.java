/*
 * Declares the view handles and the bindable view model for the activity_trip_history layout: a
 * ViewPager and a TabLayout that the subclass supplies once at construction. Setting the model is
 * left abstract for the generated subclass. Each inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout's id. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent(), so callers that give no component get the app-wide
 * default.
 */
package com.elsarix.icab_passenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.viewModel.TripHistoryViewModel;

/**
 * Typed handle to the views of activity_trip_history plus one bindable view model.
 */
public abstract class ActivityTripHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager fragmentPager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Null until the subclass setter runs. The getter below returns it as is, so a null result means
   * no model has been set.
   */
  @Bindable
  protected TripHistoryViewModel mTripHistoryViewModel;

  /**
   * The subclass passes the pager and tabs from its own slot array, in this parameter order, and
   * they stay final afterwards.
   */
  protected ActivityTripHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager fragmentPager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentPager = fragmentPager;
    this.tabLayout = tabLayout;
  }

  public abstract void setTripHistoryViewModel(@Nullable TripHistoryViewModel tripHistoryViewModel);

  @Nullable
  public TripHistoryViewModel getTripHistoryViewModel() {
    return mTripHistoryViewModel;
  }

  @NonNull
  public static ActivityTripHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityTripHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<ActivityTripHistoryBinding>inflateInternal(inflater, R.layout.activity_trip_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTripHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityTripHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag return a detached root, so whoever adds it to a
    // container must give it layout params.
    return ViewDataBinding.<ActivityTripHistoryBinding>inflateInternal(inflater, R.layout.activity_trip_history, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_trip_history layout.
   */
  public static ActivityTripHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityTripHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to be the root of an inflated activity_trip_history layout.
    return (ActivityTripHistoryBinding)bind(component, view, R.layout.activity_trip_history);
  }
}
