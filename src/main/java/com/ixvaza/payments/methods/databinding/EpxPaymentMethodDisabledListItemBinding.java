/*
 * Declares the typed view holder for the disabled payment-method row: final references to the
 * row's root, icon, three text views and a click overlay, plus the bindable PaymentMethod that a
 * subclass renders. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.epx_payment_method_disabled_list_item, so the object returned is the
 * concrete subclass the data binding library maps to that layout. Callers supply data only through
 * setPaymentMethod, which a subclass must implement to schedule the view update.
 */
package com.ixvaza.payments.methods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.payments.methods.R;
import com.ixvaza.payments.methods.model.PaymentMethod;

public abstract class EpxPaymentMethodDisabledListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivPaymentMethodIcon;

  @NonNull
  public final TextView tvPaymentMethodDescription;

  @NonNull
  public final TextView tvPaymentMethodName;

  @NonNull
  public final TextView tvPaymentMethodTag;

  @NonNull
  public final View viewLayoutClick;

  /**
   * Holds the last value the subclass stored from setPaymentMethod; getPaymentMethod returns it
   * unchanged, so it is null until a payment method is set.
   */
  @Bindable
  protected PaymentMethod mPaymentMethod;

  protected EpxPaymentMethodDisabledListItemBinding(Object _bindingComponent, View _root,
      ConstraintLayout clRoot, AppCompatImageView ivPaymentMethodIcon,
      TextView tvPaymentMethodDescription, TextView tvPaymentMethodName, TextView tvPaymentMethodTag,
      View viewLayoutClick) {
    // The 0 is the number of locally observed fields; none are tracked, which is why the
    // subclass's onFieldChange always returns false.
    super(_bindingComponent, _root, 0);
    this.clRoot = clRoot;
    this.ivPaymentMethodIcon = ivPaymentMethodIcon;
    this.tvPaymentMethodDescription = tvPaymentMethodDescription;
    this.tvPaymentMethodName = tvPaymentMethodName;
    this.tvPaymentMethodTag = tvPaymentMethodTag;
    this.viewLayoutClick = viewLayoutClick;
  }

  /**
   * Implementations store the value and request a rebind; the views change later in
   * executeBindings, not during this call.
   */
  public abstract void setPaymentMethod(@Nullable PaymentMethod paymentMethod);

  @Nullable
  public PaymentMethod getPaymentMethod() {
    return mPaymentMethod;
  }

  @NonNull
  public static EpxPaymentMethodDisabledListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library's default DataBindingComponent, which is null unless the app installed
    // one with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpxPaymentMethodDisabledListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<EpxPaymentMethodDisabledListItemBinding>inflateInternal(inflater, R.layout.epx_payment_method_disabled_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static EpxPaymentMethodDisabledListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpxPaymentMethodDisabledListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the row is neither attached nor given parent
    // layout params.
    return ViewDataBinding.<EpxPaymentMethodDisabledListItemBinding>inflateInternal(inflater, R.layout.epx_payment_method_disabled_list_item, null, false, component);
  }

  @NonNull
  public static EpxPaymentMethodDisabledListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EpxPaymentMethodDisabledListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the layout id tells the library which
    // concrete binding class to build for it.
    return (EpxPaymentMethodDisabledListItemBinding)bind(component, view, R.layout.epx_payment_method_disabled_list_item);
  }
}
