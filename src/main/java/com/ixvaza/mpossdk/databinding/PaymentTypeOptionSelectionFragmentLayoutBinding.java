/*
 * Declares the abstract binding for the payment type option selection fragment layout. It holds
 * the root ConstraintLayout, the binding of the included content layout, and a view model slot
 * that subclasses fill through setViewModel. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or the inherited bind, using the same layout resource. The
 * shorter overloads pass DataBindingUtil.getDefaultComponent() as the component.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

import support.PaymentOptionsViewModel;

public abstract class PaymentTypeOptionSelectionFragmentLayoutBinding extends ViewDataBinding {
  /**
   * Binding of the included content layout, passed in by the subclass constructor; marked NonNull,
   * so the layout is expected to always contain the include.
   */
  @NonNull
  public final PaymentTypeOptionSelectionContentLayoutBinding clContentRoot;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Written only by subclass implementations of setViewModel; getViewModel returns it as stored,
   * which is null until one is set.
   */
  @Bindable
  protected PaymentOptionsViewModel mViewModel;

  protected PaymentTypeOptionSelectionFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PaymentTypeOptionSelectionContentLayoutBinding clContentRoot,
      ConstraintLayout clRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContentRoot = clContentRoot;
    this.clRoot = clRoot;
  }

  public abstract void setViewModel(@Nullable PaymentOptionsViewModel viewModel);

  @Nullable
  public PaymentOptionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PaymentTypeOptionSelectionFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentTypeOptionSelectionFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // With attachToParent false, the returned root is only laid out against parent and is not
    // added to it.
    return ViewDataBinding.<PaymentTypeOptionSelectionFragmentLayoutBinding>inflateInternal(inflater, R.layout.payment_type_option_selection_fragment_layout, parent, attachToParent, component);
  }

  @NonNull
  public static PaymentTypeOptionSelectionFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentTypeOptionSelectionFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates with a null parent and without attaching, so the caller must add the
    // returned root view to a hierarchy itself.
    return ViewDataBinding.<PaymentTypeOptionSelectionFragmentLayoutBinding>inflateInternal(inflater, R.layout.payment_type_option_selection_fragment_layout, null, false, component);
  }

  public static PaymentTypeOptionSelectionFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentTypeOptionSelectionFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of this layout, so the inherited bind yields a binding
    // of this type.
    return (PaymentTypeOptionSelectionFragmentLayoutBinding)bind(component, view, R.layout.payment_type_option_selection_fragment_layout);
  }
}
