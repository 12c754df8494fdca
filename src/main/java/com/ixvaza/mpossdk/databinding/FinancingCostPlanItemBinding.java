/*
 * Data-binding holder for the financing_cost_plan_item layout: four view references plus a
 * bindable InstallmentPlan that a generated subclass applies through setPlan. Each overload
 * without a component passes DataBindingUtil.getDefaultComponent() to the matching deprecated
 * overload, which calls ViewDataBinding.inflateInternal or bind with this layout's id and casts
 * the result.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

import o.InstallmentPlan;

public abstract class FinancingCostPlanItemBinding extends ViewDataBinding {
  public final CheckBox checkbox;

  public final ConstraintLayout container;

  public final TextView financingRate;

  public final TextView name;

  /**
   * Written by the subclass's setPlan and read by getPlan; it stays null until a plan is set.
   */
  @Bindable
  protected InstallmentPlan mPlan;

  protected FinancingCostPlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, ConstraintLayout container, TextView financingRate, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.container = container;
    this.financingRate = financingRate;
    this.name = name;
  }

  /**
   * Implemented by the generated subclass, which stores the plan and updates the bound views.
   */
  public abstract void setPlan(InstallmentPlan plan);

  public InstallmentPlan getPlan() {
    return this.mPlan;
  }

  /**
   * Attaches the inflated layout to root only when attachToRoot is true.
   */
  public static FinancingCostPlanItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FinancingCostPlanItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FinancingCostPlanItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.financing_cost_plan_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the binding's root is not attached to any view group.
   */
  public static FinancingCostPlanItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FinancingCostPlanItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FinancingCostPlanItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.financing_cost_plan_item, null, false, component);
  }

  public static FinancingCostPlanItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FinancingCostPlanItemBinding bind(View view, Object component) {
    // Uses the ViewDataBinding helper with this layout's id to build the binding for an already
    // inflated view.
    return (FinancingCostPlanItemBinding) bind(component, view, R.layout.financing_cost_plan_item);
  }
}
