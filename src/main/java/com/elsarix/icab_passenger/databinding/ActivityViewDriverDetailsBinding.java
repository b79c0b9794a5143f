/*
 * Declares the typed holder for the driver details layout: ten non-null view references passed in
 * once through the constructor, plus one bindable view model slot whose setter a subclass must
 * supply. Callers get an instance by inflating the layout with an inflate overload or by attaching
 * to an already inflated view with bind. The non-deprecated overloads fill in the default
 * component from DataBindingUtil and forward to the deprecated ones. Those pass this layout's id
 * to ViewDataBinding.
 */
package com.elsarix.icab_passenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.viewModel.ViewDriverDetailsViewModel;

public abstract class ActivityViewDriverDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCall;

  @NonNull
  public final TextView cabModelTV;

  @NonNull
  public final TextView cabModelTitleTV;

  @NonNull
  public final TextView cabNoTV;

  @NonNull
  public final TextView cabNolTitleTV;

  @NonNull
  public final TextView cabTypeTV;

  @NonNull
  public final TextView cabTypeTitleTV;

  @NonNull
  public final ImageView driverPhotoIV;

  @NonNull
  public final RatingBar driverRating;

  @NonNull
  public final TextView name;

  /**
   * Returned unchanged by the getter, so it stays null until a subclass setter stores a model.
   */
  @Bindable
  protected ViewDriverDetailsViewModel mDriverDetailsViewmodel;

  /**
   * Each view argument goes to the field of the same name; the subclass constructor passes them in
   * exactly this order, so the two parameter lists must change together.
   */
  protected ActivityViewDriverDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonCall, TextView cabModelTV, TextView cabModelTitleTV,
      TextView cabNoTV, TextView cabNolTitleTV, TextView cabTypeTV, TextView cabTypeTitleTV,
      ImageView driverPhotoIV, RatingBar driverRating, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCall = buttonCall;
    this.cabModelTV = cabModelTV;
    this.cabModelTitleTV = cabModelTitleTV;
    this.cabNoTV = cabNoTV;
    this.cabNolTitleTV = cabNolTitleTV;
    this.cabTypeTV = cabTypeTV;
    this.cabTypeTitleTV = cabTypeTitleTV;
    this.driverPhotoIV = driverPhotoIV;
    this.driverRating = driverRating;
    this.name = name;
  }

  public abstract void setDriverDetailsViewmodel(@Nullable ViewDriverDetailsViewModel driverDetailsViewmodel);

  @Nullable
  public ViewDriverDetailsViewModel getDriverDetailsViewmodel() {
    return mDriverDetailsViewmodel;
  }

  /**
   * With attachToRoot true and a non-null root, the inflated layout is added to root; with false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static ActivityViewDriverDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityViewDriverDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewDriverDetailsBinding>inflateInternal(inflater, R.layout.activity_view_driver_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewDriverDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityViewDriverDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<ActivityViewDriverDetailsBinding>inflateInternal(inflater, R.layout.activity_view_driver_details, null, false, component);
  }

  public static ActivityViewDriverDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityViewDriverDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base result is cast to this type, so a view that did not come from the driver details
    // layout can cause a ClassCastException here.
    return (ActivityViewDriverDetailsBinding)bind(component, view, R.layout.activity_view_driver_details);
  }
}
