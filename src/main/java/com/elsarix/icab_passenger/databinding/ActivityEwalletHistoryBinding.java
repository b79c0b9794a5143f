/*
 * Gives typed access to the eight views of the activity_ewallet_history layout and creates that
 * binding through static inflate and bind factories. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_ewallet_history. The overloads
 * without a component argument only add DataBindingUtil.getDefaultComponent() and forward.
 * ActivityEwalletHistoryBindingImpl fills the view fields from its nine mapped slots and
 * implements setHistoryVirewModel, which just stores the model, so setting it changes no view.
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
import com.elsarix.icab_passenger.viewModel.EwalletHistoryViewModel;

/**
 * Typed handle to the views of activity_ewallet_history plus one bindable view model.
 */
public abstract class ActivityEwalletHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView balanceTV;

  @NonNull
  public final TextView balanceTitleTV;

  @NonNull
  public final TextView creditTV;

  @NonNull
  public final TextView creditTitleTV;

  @NonNull
  public final TextView debitTitleTV;

  @NonNull
  public final TextView debittTV;

  @NonNull
  public final RecyclerView historyRV;

  @NonNull
  public final TextView nodataTV;

  /**
   * Null until a view model is set, and returned unchanged by the getter.
   */
  @Bindable
  protected EwalletHistoryViewModel mHistoryVirewModel;

  /**
   * ActivityEwalletHistoryBindingImpl calls this with 0 for _localFieldCount, as it watches no
   * observable fields. It passes the views in this parameter order, not slot order, so balanceTV
   * comes from slot 2 and balanceTitleTV from slot 1.
   */
  protected ActivityEwalletHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView balanceTV, TextView balanceTitleTV, TextView creditTV,
      TextView creditTitleTV, TextView debitTitleTV, TextView debittTV, RecyclerView historyRV, TextView nodataTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceTV = balanceTV;
    this.balanceTitleTV = balanceTitleTV;
    this.creditTV = creditTV;
    this.creditTitleTV = creditTitleTV;
    this.debitTitleTV = debitTitleTV;
    this.debittTV = debittTV;
    this.historyRV = historyRV;
    this.nodataTV = nodataTV;
  }

  /**
   * setVariable with variable id 3 also reaches this setter; any other id is refused there and
   * stores nothing.
   */
  public abstract void setHistoryVirewModel(@Nullable EwalletHistoryViewModel historyVirewModel);

  @Nullable
  public EwalletHistoryViewModel getHistoryVirewModel() {
    return mHistoryVirewModel;
  }

  @NonNull
  public static ActivityEwalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityEwalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEwalletHistoryBinding>inflateInternal(inflater, R.layout.activity_ewallet_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEwalletHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityEwalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a window
    // or view group itself.
    return ViewDataBinding.<ActivityEwalletHistoryBinding>inflateInternal(inflater, R.layout.activity_ewallet_history, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_ewallet_history layout.
   */
  public static ActivityEwalletHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityEwalletHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's layout maps to this binding class, so pass the root view
    // of an inflated activity_ewallet_history layout.
    return (ActivityEwalletHistoryBinding)bind(component, view, R.layout.activity_ewallet_history);
  }
}
