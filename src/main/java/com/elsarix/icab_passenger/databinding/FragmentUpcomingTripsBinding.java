/*
 * Declares the typed holder for the upcoming trips layout: one TextView and one RecyclerView, both
 * non-null, plus a bindable slot for an UpcomingTripViewModel whose setter a subclass must supply.
 * Callers get an instance from an inflate overload or from bind on an existing view. The overloads
 * without a component argument use DataBindingUtil's default component and forward to the
 * deprecated Object-taking overloads.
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
import androidx.recyclerview.widget.RecyclerView;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.viewModel.UpcomingTripViewModel;

public abstract class FragmentUpcomingTripsBinding extends ViewDataBinding {
  @NonNull
  public final TextView nodataTV;

  @NonNull
  public final RecyclerView upcomingTripsRV;

  /**
   * The getter returns this field unchanged; it is null until the subclass setter fills it.
   */
  @Bindable
  protected UpcomingTripViewModel mUpcomingViewModel;

  /**
   * The two views are stored once here, in the order the subclass passes them.
   */
  protected FragmentUpcomingTripsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nodataTV, RecyclerView upcomingTripsRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nodataTV = nodataTV;
    this.upcomingTripsRV = upcomingTripsRV;
  }

  public abstract void setUpcomingViewModel(@Nullable UpcomingTripViewModel upcomingViewModel);

  @Nullable
  public UpcomingTripViewModel getUpcomingViewModel() {
    return mUpcomingViewModel;
  }

  /**
   * With attachToRoot true and a non-null root, the layout is added to root; otherwise root only
   * provides layout parameters.
   */
  @NonNull
  public static FragmentUpcomingTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentUpcomingTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpcomingTripsBinding>inflateInternal(inflater, R.layout.fragment_upcoming_trips, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpcomingTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentUpcomingTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root carries no parent layout parameters.
    return ViewDataBinding.<FragmentUpcomingTripsBinding>inflateInternal(inflater, R.layout.fragment_upcoming_trips, null, false, component);
  }

  public static FragmentUpcomingTripsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentUpcomingTripsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base result, so a view inflated from another layout can cause a
    // ClassCastException.
    return (FragmentUpcomingTripsBinding)bind(component, view, R.layout.fragment_upcoming_trips);
  }
}
