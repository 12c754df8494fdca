/*
 * Gives typed access to the payment methods screen layout: its root ConstraintLayout, the
 * EpoxyRecyclerView that lists the methods, and one bindable PaymentMethodsViewModel variable.
 * Callers inflate or bind through the static methods, which all resolve with the
 * payment_methods_fragment layout, then pass the view model to setViewModel. getViewModel simply
 * returns the protected mViewModel field, which is null until something assigns it.
 */
package com.ixvaza.payments.methods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ixvaza.payments.methods.R;
import com.ixvaza.payments.methods.viewmodel.PaymentMethodsViewModel;

public abstract class PaymentMethodsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EpoxyRecyclerView paymentMethodsList;

  @Bindable
  protected PaymentMethodsViewModel mViewModel;

  protected PaymentMethodsFragmentBinding(Object _bindingComponent, View _root,
      ConstraintLayout clRoot, EpoxyRecyclerView paymentMethodsList) {
    super(_bindingComponent, _root, 0);
    this.clRoot = clRoot;
    this.paymentMethodsList = paymentMethodsList;
  }

  /**
   * Abstract, so the implementation mapped to this layout decides what a new view model triggers
   * in the views.
   */
  public abstract void setViewModel(@Nullable PaymentMethodsViewModel viewModel);

  @Nullable
  public PaymentMethodsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PaymentMethodsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentMethodsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentMethodsFragmentBinding>inflateInternal(inflater, R.layout.payment_methods_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentMethodsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentMethodsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() into its own
    // hierarchy.
    return ViewDataBinding.<PaymentMethodsFragmentBinding>inflateInternal(inflater, R.layout.payment_methods_fragment, null, false, component);
  }

  public static PaymentMethodsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentMethodsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from payment_methods_fragment; the cast depends on that layout
    // id being mapped to this type.
    return (PaymentMethodsFragmentBinding)bind(component, view, R.layout.payment_methods_fragment);
  }
}
