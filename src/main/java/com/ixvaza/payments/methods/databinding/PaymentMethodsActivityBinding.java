/*
 * Gives typed access to the payment methods activity layout, whose one named view is the
 * FragmentContainerView used as the navigation host. No variables are declared, so the class only
 * resolves inflation and binding to ViewDataBinding with the payment_methods_activity layout. It
 * hands back the implementation mapped to that layout.
 */
package com.ixvaza.payments.methods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixvaza.payments.methods.R;

public abstract class PaymentMethodsActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView paymentMethodsNavHost;

  protected PaymentMethodsActivityBinding(Object _bindingComponent, View _root,
      FragmentContainerView paymentMethodsNavHost) {
    // A count of 0 observed fields: nothing in this layout reacts to data.
    super(_bindingComponent, _root, 0);
    this.paymentMethodsNavHost = paymentMethodsNavHost;
  }

  @NonNull
  public static PaymentMethodsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentMethodsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root, while the returned binding
    // still refers to the layout's own root view.
    return ViewDataBinding.<PaymentMethodsActivityBinding>inflateInternal(inflater, R.layout.payment_methods_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentMethodsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentMethodsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentMethodsActivityBinding>inflateInternal(inflater, R.layout.payment_methods_activity, null, false, component);
  }

  /**
   * Uses the default component from DataBindingUtil, the same one the non-deprecated inflate
   * overloads pass on.
   */
  public static PaymentMethodsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentMethodsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on payment_methods_activity being mapped to this type.
    return (PaymentMethodsActivityBinding)bind(component, view, R.layout.payment_methods_activity);
  }
}
