package com.elsarix.icab_passenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.viewModel.MainViewModel;

/**
 * Binding for the activity_main layout, extended by the generated implementation.
 * The {@code inflate} methods inflate the layout and bind it; the {@code bind} methods bind
 * an already inflated view. The map and drawer fragments are not fields; they are found through
 * the fragment manager.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once, in the constructor, from the mapped views and never changes.
   * drawerLayout is the root view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView driverIV;

  @NonNull
  public final TextView driverNameTV;

  @NonNull
  public final RatingBar driverRating;

  @NonNull
  public final TextView fromTV;

  @NonNull
  public final TextView fromTitleTV;

  @NonNull
  public final Button futureTripBT;

  @NonNull
  public final ImageView nearesrDriverIV;

  @NonNull
  public final TextView toTV;

  @NonNull
  public final TextView toTitleTV;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout tripContainer;

  @NonNull
  public final TextView tripStatusTV;

  @NonNull
  public final CardView whereToCV;

  @NonNull
  public final TextView whereToTV;

  /**
   * Null until setMainViewModel is called. It is written only by that setter.
   */
  @Bindable
  protected MainViewModel mMainViewModel;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, ImageView driverIV, TextView driverNameTV, RatingBar driverRating,
      TextView fromTV, TextView fromTitleTV, Button futureTripBT, ImageView nearesrDriverIV,
      TextView toTV, TextView toTitleTV, Toolbar toolbar, LinearLayout tripContainer,
      TextView tripStatusTV, CardView whereToCV, TextView whereToTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.driverIV = driverIV;
    this.driverNameTV = driverNameTV;
    this.driverRating = driverRating;
    this.fromTV = fromTV;
    this.fromTitleTV = fromTitleTV;
    this.futureTripBT = futureTripBT;
    this.nearesrDriverIV = nearesrDriverIV;
    this.toTV = toTV;
    this.toTitleTV = toTitleTV;
    this.toolbar = toolbar;
    this.tripContainer = tripContainer;
    this.tripStatusTV = tripStatusTV;
    this.whereToCV = whereToCV;
    this.whereToTV = whereToTV;
  }

  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_main layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
