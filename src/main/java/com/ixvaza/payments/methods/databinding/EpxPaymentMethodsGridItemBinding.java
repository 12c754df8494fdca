/*
 * Gives typed access to the views of the payment-method grid item layout and to its two bindable
 * variables: the PaymentMethod shown and the listener told about clicks. The static inflate and
 * bind methods all resolve to ViewDataBinding.inflateInternal or bind with the
 * epx_payment_methods_grid_item layout. They return the concrete subclass that the data binding
 * library maps to that layout. The setters are abstract, so that subclass decides how a change
 * reaches the views.
 */
package com.ixvaza.payments.methods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.payments.methods.R;
import com.ixvaza.payments.methods.model.PaymentMethod;
import com.ixvaza.payments.methods.ui.controller.PaymentMethodsControllerListener;

public abstract class EpxPaymentMethodsGridItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvName;

  @Bindable
  protected PaymentMethodsControllerListener mOnClickListener;

  @Bindable
  protected PaymentMethod mPaymentMethod;

  protected EpxPaymentMethodsGridItemBinding(Object _bindingComponent, View _root,
      ConstraintLayout clRoot, AppCompatImageView ivIcon, AppCompatTextView tvName) {
    // The 0 is the count of observable fields this binding watches, so neither variable is tracked
    // for inner changes; each is only replaced through its setter.
    super(_bindingComponent, _root, 0);
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  public abstract void setPaymentMethod(@Nullable PaymentMethod paymentMethod);

  @Nullable
  public PaymentMethod getPaymentMethod() {
    return mPaymentMethod;
  }

  public abstract void setOnClickListener(@Nullable PaymentMethodsControllerListener onClickListener);

  @Nullable
  public PaymentMethodsControllerListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static EpxPaymentMethodsGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil.getDefaultComponent(), which may
    // be null when no default component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpxPaymentMethodsGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EpxPaymentMethodsGridItemBinding>inflateInternal(inflater, R.layout.epx_payment_methods_grid_item, root, attachToRoot, component);
  }

  @NonNull
  public static EpxPaymentMethodsGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpxPaymentMethodsGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false inflates a detached item, so no parent layout params are
    // applied until the caller adds the root somewhere.
    return ViewDataBinding.<EpxPaymentMethodsGridItemBinding>inflateInternal(inflater, R.layout.epx_payment_methods_grid_item, null, false, component);
  }

  public static EpxPaymentMethodsGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EpxPaymentMethodsGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast holds because the layout id selects
    // this type's implementation.
    return (EpxPaymentMethodsGridItemBinding)bind(component, view, R.layout.epx_payment_methods_grid_item);
  }
}
