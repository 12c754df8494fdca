/*
 * Typed handle for the input_container_payment_button layout. It exposes the fragment container
 * and the payment button as final fields and holds the SaleViewModel the layout binds against.
 * Callers get one from inflate, which builds the views, or from bind, which wraps views already
 * inflated. They then call setViewModel, which the implementing class overrides to store the model
 * and schedule a rebind.
 */
package com.ixvaza.features.sale.wallet.implementation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.features.sale.views.PaymentButton;
import com.ixvaza.features.sale.wallet.implementation.R;
import com.ixvaza.features.sale.wallet.implementation.presentation.SaleViewModel;

public abstract class InputContainerPaymentButtonBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSaleInputFragmentContainer;

  @NonNull
  public final PaymentButton paymentButton;

  @Bindable
  protected SaleViewModel mViewModel;

  protected InputContainerPaymentButtonBinding(Object _bindingComponent, View _root,
      FrameLayout flSaleInputFragmentContainer, PaymentButton paymentButton) {
    // The 1 is the number of observable fields the binding may watch; the implementation uses that
    // single slot, 0, for the cart total LiveData.
    super(_bindingComponent, _root, 1);
    this.flSaleInputFragmentContainer = flSaleInputFragmentContainer;
    this.paymentButton = paymentButton;
  }

  /**
   * Abstract so the implementing class can set its dirty flags and request a rebind as well as
   * storing mViewModel.
   */
  public abstract void setViewModel(@Nullable SaleViewModel viewModel);

  @Nullable
  public SaleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InputContainerPaymentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil's default component to the deprecated
    // ones.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InputContainerPaymentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates input_container_payment_button under root and attaches it only when attachToRoot is
    // true, as with LayoutInflater.
    return ViewDataBinding.<InputContainerPaymentButtonBinding>inflateInternal(inflater, R.layout.input_container_payment_button, root, attachToRoot, component);
  }

  @NonNull
  public static InputContainerPaymentButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InputContainerPaymentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout params are not applied and the view is not
    // attached anywhere.
    return ViewDataBinding.<InputContainerPaymentButtonBinding>inflateInternal(inflater, R.layout.input_container_payment_button, null, false, component);
  }

  @NonNull
  public static InputContainerPaymentButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InputContainerPaymentButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from input_container_payment_button instead of inflating a new
    // one.
    return (InputContainerPaymentButtonBinding)bind(component, view, R.layout.input_container_payment_button);
  }
}
