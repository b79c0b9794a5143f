/*
 * Gives typed access to the views of the activity_location_picker layout and holds one
 * location-pick view model. Each inflate overload either inflates the layout itself or, without a
 * component argument, passes DataBindingUtil.getDefaultComponent() to the deprecated overload that
 * does. The bind overloads wrap a view that has already been inflated. A subclass finds the views,
 * hands them to the constructor, and implements the abstract view-model setter. The getter then
 * returns whatever that setter stored.
 */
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
import androidx.recyclerview.widget.RecyclerView;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.viewModel.LocationPickViewModel;

/**
 * Typed handle to the views of activity_location_picker plus one bindable view model.
 */
public abstract class ActivityLocationPickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView destLocTitleTV;

  @NonNull
  public final TextView destTV;

  @NonNull
  public final TextView pickLocTitleTV;

  @NonNull
  public final Button pickNowBT;

  @NonNull
  public final TextView pickupTV;

  @NonNull
  public final RecyclerView recentLocRV;

  @NonNull
  public final TextView recentPlacesTitleTV;

  /**
   * Null until a view model is set, and returned unchanged by the getter.
   */
  @Bindable
  protected LocationPickViewModel mLocationPickerViewmodel;

  /**
   * The caller chooses which located view goes to each parameter, so a view passed in the wrong
   * position is stored under the wrong field name.
   */
  protected ActivityLocationPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView destLocTitleTV, TextView destTV, TextView pickLocTitleTV,
      Button pickNowBT, TextView pickupTV, RecyclerView recentLocRV, TextView recentPlacesTitleTV) {
    // The superclass sizes its per-field listener storage from _localFieldCount, and super must
    // run before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.destLocTitleTV = destLocTitleTV;
    this.destTV = destTV;
    this.pickLocTitleTV = pickLocTitleTV;
    this.pickNowBT = pickNowBT;
    this.pickupTV = pickupTV;
    this.recentLocRV = recentLocRV;
    this.recentPlacesTitleTV = recentPlacesTitleTV;
  }

  /**
   * Abstract, so each subclass decides whether storing a new view model also marks bindings dirty
   * and requests a rebind.
   */
  public abstract void setLocationPickerViewmodel(@Nullable LocationPickViewModel locationPickerViewmodel);

  @Nullable
  public LocationPickViewModel getLocationPickerViewmodel() {
    return mLocationPickerViewmodel;
  }

  @NonNull
  public static ActivityLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. Otherwise root only supplies
    // layout parameters, or is null.
    return ViewDataBinding.<ActivityLocationPickerBinding>inflateInternal(inflater, R.layout.activity_location_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the inflated view detached, with no parent layout
    // parameters applied.
    return ViewDataBinding.<ActivityLocationPickerBinding>inflateInternal(inflater, R.layout.activity_location_picker, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_location_picker layout.
   */
  public static ActivityLocationPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityLocationPickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the superclass which layout's binding to build for the given view.
    return (ActivityLocationPickerBinding)bind(component, view, R.layout.activity_location_picker);
  }
}
