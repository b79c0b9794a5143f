/*
 * Declares the typed view handles and the bindable view model for the activity_trip_completion
 * layout, and leaves variable handling to a subclass that implements setTripcompletionViewModel.
 * The inflate and bind factories go through ViewDataBinding with this layout's id. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(), so both paths end in the same
 * inflateInternal or bind call. rateBtn and recyclerView are set once in the constructor and are
 * final afterwards.
 */
package com.elsarix.icab_passenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.viewModel.TripcompletionViewModel;

/**
 * Typed handle to the views of activity_trip_completion plus one bindable view model.
 */
public abstract class ActivityTripCompletionBinding extends ViewDataBinding {
  @NonNull
  public final Button rateBtn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until the subclass setter stores a model. getTripcompletionViewModel returns it
   * unchanged, so callers must handle null.
   */
  @Bindable
  protected TripcompletionViewModel mTripcompletionViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The two views come
   * from the subclass's mapped slots.
   */
  protected ActivityTripCompletionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button rateBtn, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rateBtn = rateBtn;
    this.recyclerView = recyclerView;
  }

  public abstract void setTripcompletionViewModel(@Nullable TripcompletionViewModel tripcompletionViewModel);

  @Nullable
  public TripcompletionViewModel getTripcompletionViewModel() {
    return mTripcompletionViewModel;
  }

  @NonNull
  public static ActivityTripCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityTripCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root. With attachToRoot false, root only supplies layout params
    // and the returned binding's root is not added to it.
    return ViewDataBinding.<ActivityTripCompletionBinding>inflateInternal(inflater, R.layout.activity_trip_completion, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTripCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityTripCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the inflated root comes back detached and without
    // layout params from a parent.
    return ViewDataBinding.<ActivityTripCompletionBinding>inflateInternal(inflater, R.layout.activity_trip_completion, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_trip_completion layout.
   */
  public static ActivityTripCompletionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityTripCompletionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_trip_completion, so that this binding
    // type is produced.
    return (ActivityTripCompletionBinding)bind(component, view, R.layout.activity_trip_completion);
  }
}
