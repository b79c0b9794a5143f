/*
 * Declares the binding for the activity_promocode layout: five view fields and a bindable
 * PromocodeViewModel, whose setter a concrete subclass supplies. Each static inflate and bind
 * overload ends in ViewDataBinding with R.layout.activity_promocode, and that call builds the
 * concrete binding.
 */
package com.elsarix.icab_passenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.viewModel.PromocodeViewModel;

public abstract class ActivityPromocodeBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardview;

  @NonNull
  public final EditText couponcodeTV;

  @NonNull
  public final TextView nodataTV;

  @NonNull
  public final RecyclerView promocodeRV;

  @NonNull
  public final Button submitBtn;

  /**
   * Holds the value stored by setPromoViewmodel and is returned by getPromoViewmodel.
   */
  @Bindable
  protected PromocodeViewModel mPromoViewmodel;

  /**
   * The subclass passes the views in this exact order, taken from its mapped bindings array.
   */
  protected ActivityPromocodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardview, EditText couponcodeTV, TextView nodataTV, RecyclerView promocodeRV,
      Button submitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardview = cardview;
    this.couponcodeTV = couponcodeTV;
    this.nodataTV = nodataTV;
    this.promocodeRV = promocodeRV;
    this.submitBtn = submitBtn;
  }

  /**
   * The subclass decides whether setting this variable also marks bindings dirty.
   */
  public abstract void setPromoViewmodel(@Nullable PromocodeViewModel promoViewmodel);

  @Nullable
  public PromocodeViewModel getPromoViewmodel() {
    return mPromoViewmodel;
  }

  @NonNull
  public static ActivityPromocodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPromocodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot set to false, root only supplies layout parameters and the inflated view
    // is not added to it.
    return ViewDataBinding.<ActivityPromocodeBinding>inflateInternal(inflater, R.layout.activity_promocode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPromocodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPromocodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is inflated without layout parameters from a container.
    return ViewDataBinding.<ActivityPromocodeBinding>inflateInternal(inflater, R.layout.activity_promocode, null, false, component);
  }

  public static ActivityPromocodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPromocodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_promocode layout for the cast to this type to
    // succeed.
    return (ActivityPromocodeBinding)bind(component, view, R.layout.activity_promocode);
  }
}
