/*
 * Gives code typed access to the views of the activity_custom_place_picker layout and holds one
 * view model reference for it. The static inflate methods create the view tree and its binding
 * together, while bind attaches a binding to a view tree that already exists. Every path ends in
 * the ViewDataBinding helpers with this layout's resource id. The concrete subclass fills the
 * final view fields through the protected constructor and supplies the view-model setter, and
 * callers read the view model back through the getter.
 */
package com.elsarix.icab_passenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.viewModel.CustomPlacePickerViewmodel;

/**
 * Typed handle to the views of activity_custom_place_picker plus one bindable view model. The
 * map is a fragment, so it is found through the fragment manager and has no field here.
 */
public abstract class ActivityCustomPlacePickerBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so these references stay valid for
   * the life of the binding.
   */
  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView confirmPickupLocatonTv;

  @NonNull
  public final TextView moveMapTv;

  @NonNull
  public final TextView selectLocation;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until the subclass setter stores a value; the getter below returns whatever was stored,
   * including null.
   */
  @Bindable
  protected CustomPlacePickerViewmodel mCustomPlacePickerViewmodel;

  protected ActivityCustomPlacePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmBtn, TextView confirmPickupLocatonTv, TextView moveMapTv,
      TextView selectLocation, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmBtn = confirmBtn;
    this.confirmPickupLocatonTv = confirmPickupLocatonTv;
    this.moveMapTv = moveMapTv;
    this.selectLocation = selectLocation;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, which decides whether storing the view model also triggers a
   * rebind.
   */
  public abstract void setCustomPlacePickerViewmodel(@Nullable CustomPlacePickerViewmodel customPlacePickerViewmodel);

  @Nullable
  public CustomPlacePickerViewmodel getCustomPlacePickerViewmodel() {
    return mCustomPlacePickerViewmodel;
  }

  @NonNull
  public static ActivityCustomPlacePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityCustomPlacePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through with their usual LayoutInflater meaning.
    return ViewDataBinding.<ActivityCustomPlacePickerBinding>inflateInternal(inflater, R.layout.activity_custom_place_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomPlacePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityCustomPlacePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself, for example with setContentView.
    return ViewDataBinding.<ActivityCustomPlacePickerBinding>inflateInternal(inflater, R.layout.activity_custom_place_picker, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_custom_place_picker layout.
   */
  public static ActivityCustomPlacePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityCustomPlacePickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the helper which binding to build, and the result is cast to this type.
    return (ActivityCustomPlacePickerBinding)bind(component, view, R.layout.activity_custom_place_picker);
  }
}
