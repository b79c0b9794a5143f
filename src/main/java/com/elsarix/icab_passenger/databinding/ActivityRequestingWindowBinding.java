/*
 * Holds the requesting-window layout's views that the code uses, plus the RequestWindowViewmodel
 * bound to them, with static factories. The inflate overloads without a component fall back to
 * DataBindingUtil's default, and all of them end in inflateInternal with
 * R.layout.activity_requesting_window. The overloads without a parent inflate a detached view. The
 * bind overloads cast the binding found for an existing view to this type.
 */
package com.elsarix.icab_passenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.viewModel.RequestWindowViewmodel;

/**
 * Binding for the activity_requesting_window layout, extended by the generated implementation.
 * The {@code inflate} methods inflate the layout and bind it; the {@code bind} methods bind
 * an already inflated view.
 */
public abstract class ActivityRequestingWindowBinding extends ViewDataBinding {
  @NonNull
  public final CardView cancelBT;

  @NonNull
  public final ImageView cancelIV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timerTV;

  @NonNull
  public final TextView waitingTV;

  @Bindable
  protected RequestWindowViewmodel mRequestWidowViewmodel;

  /**
   * _localFieldCount tells the base class how many observed fields to track. The five views are
   * stored exactly as passed.
   */
  protected ActivityRequestingWindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cancelBT, ImageView cancelIV, ProgressBar progressBar,
      TextView timerTV, TextView waitingTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBT = cancelBT;
    this.cancelIV = cancelIV;
    this.progressBar = progressBar;
    this.timerTV = timerTV;
    this.waitingTV = waitingTV;
  }

  public abstract void setRequestWidowViewmodel(
      @Nullable RequestWindowViewmodel requestWidowViewmodel);

  @Nullable
  public RequestWindowViewmodel getRequestWidowViewmodel() {
    // Returns null until setRequestWidowViewmodel has been called.
    return mRequestWidowViewmodel;
  }

  @NonNull
  public static ActivityRequestingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this overload and the deprecated one inflate the same
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRequestingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRequestingWindowBinding>inflateInternal(inflater, R.layout.activity_requesting_window, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRequestingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRequestingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller is responsible for placing the returned
    // root.
    return ViewDataBinding.<ActivityRequestingWindowBinding>inflateInternal(inflater, R.layout.activity_requesting_window, null, false, component);
  }

  public static ActivityRequestingWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRequestingWindowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component goes first and the layout id last, the order ViewDataBinding.bind takes.
    return (ActivityRequestingWindowBinding)bind(component, view, R.layout.activity_requesting_window);
  }
}
