/*
 * Declares the typed binding for the funds withdrawal layout. It gives direct access to the
 * payment list RecyclerView and two text views, and holds a bindable CurrencyConfigViewModel.
 * Every inflate and bind overload targets the same layout resource. The generated subclass maps
 * views into these fields, implements setViewmodel and drives the title text from the model.
 */
package com.ixvaza.mpossdk.databinding;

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

import com.ixvaza.mpossdk.R;

import o.CurrencyConfigViewModel;

public abstract class ActivityFundsWithdrawalBinding extends ViewDataBinding {
  /**
   * The shown bindings never set an adapter or layout manager on this list, so the screen code has
   * to attach them.
   */
  @NonNull
  public final RecyclerView paymentList;

  /**
   * The subclass rebinds this text from the name of the entry group in the model's currency
   * config.
   */
  @NonNull
  public final TextView title;

  /**
   * Bound to no expression; it is only located by id.
   */
  @NonNull
  public final TextView viewtitle;

  /**
   * Read on each rebind. Assign it through setViewmodel so the change is flagged and rebound.
   */
  @Bindable
  protected CurrencyConfigViewModel mViewmodel;

  /**
   * The subclass passes a local field count of 1, which reserves one slot for the observed
   * LiveData.
   */
  protected ActivityFundsWithdrawalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView paymentList, TextView title, TextView viewtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentList = paymentList;
    this.title = title;
    this.viewtitle = viewtitle;
  }

  public abstract void setViewmodel(@Nullable CurrencyConfigViewModel viewmodel);

  @Nullable
  public CurrencyConfigViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityFundsWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFundsWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the parent only supplies layout params.
    return ViewDataBinding.<ActivityFundsWithdrawalBinding>inflateInternal(inflater, R.layout.activity_funds_withdrawal, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityFundsWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFundsWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's XML layout params are not resolved.
    return ViewDataBinding.<ActivityFundsWithdrawalBinding>inflateInternal(inflater, R.layout.activity_funds_withdrawal, null, false, component);
  }

  public static ActivityFundsWithdrawalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFundsWithdrawalBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already stored on the view; otherwise it creates one for this layout.
    return (ActivityFundsWithdrawalBinding)bind(component, view, R.layout.activity_funds_withdrawal);
  }
}
