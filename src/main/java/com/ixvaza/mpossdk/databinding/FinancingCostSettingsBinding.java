/*
 * Holds the views of the financing cost settings layout: root container, help text, an included
 * switch binding, info label, plan RecyclerView and update button, plus a bindable view model.
 * Static inflate and bind factories create or attach an instance through ViewDataBinding helpers,
 * using the default DataBindingComponent unless one is passed. Subclasses supply setViewModel.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;

import app.InstallmentPlansViewModel;

public abstract class FinancingCostSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView financingCostHelp;

  @NonNull
  public final FinancingCostSwitchBinding financingCostSwitch;

  @NonNull
  public final TextView lblFinanceCostInfo;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button updateSettings;

  /**
   * getViewModel only reflects what an implementation of setViewModel stores here; it stays null
   * until then.
   */
  @Bindable
  protected InstallmentPlansViewModel mViewModel;

  protected FinancingCostSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, TextView financingCostHelp, FinancingCostSwitchBinding financingCostSwitch,
      TextView lblFinanceCostInfo, RecyclerView list, Button updateSettings) {
    // The local field count tells the base class how many observable fields a subclass may track.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.financingCostHelp = financingCostHelp;
    this.financingCostSwitch = financingCostSwitch;
    this.lblFinanceCostInfo = lblFinanceCostInfo;
    this.list = list;
    this.updateSettings = updateSettings;
  }

  public abstract void setViewModel(@Nullable InstallmentPlansViewModel viewModel);

  @Nullable
  public InstallmentPlansViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FinancingCostSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the inflated view to root, while false uses
    // root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FinancingCostSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object and handed on unchanged to inflateInternal together with
    // the fixed layout id.
    return ViewDataBinding.<FinancingCostSettingsBinding>inflateInternal(inflater, R.layout.financing_cost_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FinancingCostSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FinancingCostSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the returned view has no parent until the caller adds it.
    return ViewDataBinding.<FinancingCostSettingsBinding>inflateInternal(inflater, R.layout.financing_cost_settings, null, false, component);
  }

  public static FinancingCostSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FinancingCostSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view that is already inflated; the cast assumes the view was inflated from
    // financing_cost_settings.
    return (FinancingCostSettingsBinding)bind(component, view, R.layout.financing_cost_settings);
  }
}
