/*
 * Abstract data-binding class for the custom amounts with taxes layout. It holds the layout's
 * description text, guideline, inputs list and nested numpad binding, plus two bindable variables:
 * a view model and a numpad key listener. The static inflate and bind methods create an instance
 * from that layout or attach one to it, using the library's default component unless one is given.
 * The setters for both variables are abstract, so a subclass decides how they are stored and
 * applied.
 */
package com.ixvaza.features.sale.customAmount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.features.sale.customAmount.CustomAmountsWithTaxesViewModel;
import com.ixvaza.features.sale.customAmount.R;
import com.ixvaza.features.sale.customAmount.numpad.OnNumpadKeyClick;

public abstract class CustomAmountsWithTaxesFragmentBinding extends ViewDataBinding {
  public final AppCompatTextView addDescription;

  public final Guideline guideline;

  public final RecyclerView inputs;

  /**
   * Nested binding exposed as a field so callers can reach the numpad's views through this one.
   */
  public final NumpadViewBinding numpad;

  /**
   * Stays null until setViewModel stores a value. getViewModel returns it as stored.
   */
  @Bindable
  protected CustomAmountsWithTaxesViewModel mViewModel;

  @Bindable
  protected OnNumpadKeyClick mOnNumpadKeyClick;

  protected CustomAmountsWithTaxesFragmentBinding(Object _bindingComponent, View _root,
      AppCompatTextView addDescription, Guideline guideline,
      RecyclerView inputs, NumpadViewBinding numpad) {
    // The 2 is the number of observable local fields the library reserves tracking slots for in
    // this binding.
    super(_bindingComponent, _root, 2);
    this.addDescription = addDescription;
    this.guideline = guideline;
    this.inputs = inputs;
    this.numpad = numpad;
  }

  public abstract void setViewModel(CustomAmountsWithTaxesViewModel viewModel);

  public CustomAmountsWithTaxesViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setOnNumpadKeyClick(OnNumpadKeyClick onNumpadKeyClick);

  public OnNumpadKeyClick getOnNumpadKeyClick() {
    return mOnNumpadKeyClick;
  }

  public static CustomAmountsWithTaxesFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomAmountsWithTaxesFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given and attachToRoot is false, so the inflated root has no parent and no
    // container layout params are applied to it.
    return ViewDataBinding.<CustomAmountsWithTaxesFragmentBinding>inflateInternal(inflater, R.layout.custom_amounts_with_taxes_fragment, null, false, component);
  }

  public static CustomAmountsWithTaxesFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomAmountsWithTaxesFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CustomAmountsWithTaxesFragmentBinding>inflateInternal(inflater, R.layout.custom_amounts_with_taxes_fragment, root, attachToRoot, component);
  }

  public static CustomAmountsWithTaxesFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomAmountsWithTaxesFragmentBinding bind(View view,
      Object component) {
    // The library returns a general ViewDataBinding for the given layout id. The cast assumes the
    // view was inflated from this layout.
    return (CustomAmountsWithTaxesFragmentBinding)bind(component, view, R.layout.custom_amounts_with_taxes_fragment);
  }
}
