/*
 * Declares the typed holder for the past trips layout: seven non-null views, among them two
 * RecyclerViews, a plain background View and a LinearLayout. It also holds one bindable slot for a
 * PastTripViewModel whose setter a subclass must supply. Instances come from the inflate overloads
 * or from bind on an existing view. The overloads without a component argument use
 * DataBindingUtil's default component and forward to the deprecated overloads that take an Object.
 */
package com.elsarix.icab_passenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.viewModel.PastTripViewModel;

public abstract class FragmentPastTripsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView historyRV;

  @NonNull
  public final TextView nodataTV;

  @NonNull
  public final View receiptBG;

  @NonNull
  public final Button receiptOkBT;

  @NonNull
  public final LinearLayout recieptView;

  @NonNull
  public final RecyclerView reciptRV;

  @NonNull
  public final TextView titleTV;

  /**
   * Exposed through the getter as is; it remains null until the subclass setter assigns it.
   */
  @Bindable
  protected PastTripViewModel mPastTripViewModel;

  /**
   * Arguments are stored in the fields of the same name, and the subclass passes them in this
   * fixed order, so reordering parameters means changing that call too.
   */
  protected FragmentPastTripsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView historyRV, TextView nodataTV, View receiptBG, Button receiptOkBT,
      LinearLayout recieptView, RecyclerView reciptRV, TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyRV = historyRV;
    this.nodataTV = nodataTV;
    this.receiptBG = receiptBG;
    this.receiptOkBT = receiptOkBT;
    this.recieptView = recieptView;
    this.reciptRV = reciptRV;
    this.titleTV = titleTV;
  }

  public abstract void setPastTripViewModel(@Nullable PastTripViewModel pastTripViewModel);

  @Nullable
  public PastTripViewModel getPastTripViewModel() {
    return mPastTripViewModel;
  }

  /**
   * attachToRoot true with a non-null root adds the inflated layout to root; false uses root only
   * for layout parameters.
   */
  @NonNull
  public static FragmentPastTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentPastTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPastTripsBinding>inflateInternal(inflater, R.layout.fragment_past_trips, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPastTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentPastTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the inflated root is returned with no parent and no parent layout
    // parameters.
    return ViewDataBinding.<FragmentPastTripsBinding>inflateInternal(inflater, R.layout.fragment_past_trips, null, false, component);
  }

  public static FragmentPastTripsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentPastTripsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, which throws ClassCastException if the view belongs to a different
    // layout's binding.
    return (FragmentPastTripsBinding)bind(component, view, R.layout.fragment_past_trips);
  }
}
