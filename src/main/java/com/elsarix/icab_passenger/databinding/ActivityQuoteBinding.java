/*
 * Declares the binding for the activity_quote layout: nine view fields and a bindable
 * QuoteViewModel, whose setter a concrete subclass supplies. Each static inflate and bind overload
 * ends in ViewDataBinding with R.layout.activity_quote, which creates the concrete binding.
 * Callers reach the views through the public fields and set the view model through
 * setQuoteViewmodel.
 */
package com.elsarix.icab_passenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.viewModel.QuoteViewModel;

public abstract class ActivityQuoteBinding extends ViewDataBinding {

  @NonNull
  public final ViewPager cabViewPager;

  @NonNull
  public final Button continueBT;

  @NonNull
  public final ImageView moreLeftIV;

  @NonNull
  public final ImageView moreRightIV;

  @NonNull
  public final AppCompatImageView paymentIV;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final TextView paymentTypeTV;

  @NonNull
  public final TextView promoCodeBT;

  @NonNull
  public final TextView timeTV;

  /**
   * Holds the value stored by the subclass's setQuoteViewmodel and is returned by
   * getQuoteViewmodel.
   */
  @Bindable
  protected QuoteViewModel mQuoteViewmodel;

  /**
   * The subclass passes the views in this order from its mapped bindings array, together with its
   * count of observable fields.
   */
  protected ActivityQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager cabViewPager, Button continueBT, ImageView moreLeftIV, ImageView moreRightIV,
      AppCompatImageView paymentIV, LinearLayout paymentLayout, TextView paymentTypeTV,
      TextView promoCodeBT, TextView timeTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cabViewPager = cabViewPager;
    this.continueBT = continueBT;
    this.moreLeftIV = moreLeftIV;
    this.moreRightIV = moreRightIV;
    this.paymentIV = paymentIV;
    this.paymentLayout = paymentLayout;
    this.paymentTypeTV = paymentTypeTV;
    this.promoCodeBT = promoCodeBT;
    this.timeTV = timeTV;
  }

  /**
   * The subclass decides whether setting this variable also marks bindings dirty and requests a
   * rebind.
   */
  public abstract void setQuoteViewmodel(@Nullable QuoteViewModel quoteViewmodel);

  @Nullable
  public QuoteViewModel getQuoteViewmodel() {
    return mQuoteViewmodel;
  }

  @NonNull
  public static ActivityQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fall back to the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot set to false, root only supplies layout parameters and the inflated view
    // is not added to it.
    return ViewDataBinding.<ActivityQuoteBinding>inflateInternal(inflater, R.layout.activity_quote, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is inflated without layout parameters from a container.
    return ViewDataBinding.<ActivityQuoteBinding>inflateInternal(inflater, R.layout.activity_quote, null, false, component);
  }

  public static ActivityQuoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_quote layout for the cast to this type to succeed.
    return (ActivityQuoteBinding)bind(component, view, R.layout.activity_quote);
  }
}
