/*
 * Declares the typed binding for the financing_cost_switch layout, which holds its two text views,
 * the switch, the divider and the bound InstallmentPlansViewModel. Every inflate and bind factory
 * ends in ViewDataBinding, which resolves the binding registered for
 * R.layout.financing_cost_switch. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated ones. Subclasses must implement setViewModel, while getViewModel
 * only reads the stored field.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

import app.InstallmentPlansViewModel;

/**
 * The Data Binding class for the financing_cost_switch.xml layout.
 */
public abstract class FinancingCostSwitchBinding extends ViewDataBinding {

  @NonNull
  public final TextView billDescription;

  @NonNull
  public final TextView billTitle;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final View switchDivider;

  @Bindable
  protected InstallmentPlansViewModel mViewModel;

  /**
   * The local field count tells ViewDataBinding how many observable slots, such as LiveData
   * registrations, the subclass will use; the views arrive already resolved from the inflated
   * hierarchy.
   */
  protected FinancingCostSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView billDescription, TextView billTitle, SwitchCompat switchCompat,
      View switchDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billDescription = billDescription;
    this.billTitle = billTitle;
    this.switchCompat = switchCompat;
    this.switchDivider = switchDivider;
  }

  public abstract void setViewModel(@Nullable InstallmentPlansViewModel viewModel);

  @Nullable
  public InstallmentPlansViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FinancingCostSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so custom binding adapters registered there
    // take effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinancingCostSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FinancingCostSwitchBinding>inflateInternal(inflater, R.layout.financing_cost_switch, root, attachToRoot, component);
  }

  @NonNull
  public static FinancingCostSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinancingCostSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated detached, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<FinancingCostSwitchBinding>inflateInternal(inflater, R.layout.financing_cost_switch, null, false, component);
  }

  @NonNull
  public static FinancingCostSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinancingCostSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view; the cast is needed because the base bind returns a plain
    // ViewDataBinding.
    return (FinancingCostSwitchBinding)bind(component, view, R.layout.financing_cost_switch);
  }
}
