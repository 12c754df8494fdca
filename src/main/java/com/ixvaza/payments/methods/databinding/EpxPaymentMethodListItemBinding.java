/*
 * Declares the binding for an enabled payment-method row: references to the root, icon, name,
 * description and tag text views and a click overlay, plus two bindable inputs, the PaymentMethod
 * shown and the PaymentMethodsControllerListener told when the row is tapped. Every static inflate
 * and bind overload resolves to R.layout.epx_payment_method_list_item through ViewDataBinding, and
 * the concrete subclass updates views and wires the click when the setters are called.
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
import com.ixvaza.payments.methods.ui.controller.PaymentMethodsControllerListener;

public abstract class EpxPaymentMethodListItemBinding extends ViewDataBinding {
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
   * Null until setPaymentMethod runs; the subclass reads it both when binding views and again at
   * tap time.
   */
  @Bindable
  protected PaymentMethod mPaymentMethod;

  /**
   * The subclass reads this at tap time rather than bind time, so a replacement listener is used
   * on the next tap without any rebind.
   */
  @Bindable
  protected PaymentMethodsControllerListener mOnClickListener;

  protected EpxPaymentMethodListItemBinding(Object _bindingComponent, View _root,
      ConstraintLayout clRoot, AppCompatImageView ivPaymentMethodIcon,
      TextView tvPaymentMethodDescription, TextView tvPaymentMethodName, TextView tvPaymentMethodTag,
      View viewLayoutClick) {
    // Zero locally observed fields; both inputs are plain references.
    super(_bindingComponent, _root, 0);
    this.clRoot = clRoot;
    this.ivPaymentMethodIcon = ivPaymentMethodIcon;
    this.tvPaymentMethodDescription = tvPaymentMethodDescription;
    this.tvPaymentMethodName = tvPaymentMethodName;
    this.tvPaymentMethodTag = tvPaymentMethodTag;
    this.viewLayoutClick = viewLayoutClick;
  }

  /**
   * Implementations mark the payment method dirty and schedule a rebind of the text and icon
   * views.
   */
  public abstract void setPaymentMethod(@Nullable PaymentMethod paymentMethod);

  @Nullable
  public PaymentMethod getPaymentMethod() {
    return mPaymentMethod;
  }

  /**
   * Implementations store the listener; the overlay's click handler picks it up when tapped.
   */
  public abstract void setOnClickListener(@Nullable PaymentMethodsControllerListener onClickListener);

  @Nullable
  public PaymentMethodsControllerListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static EpxPaymentMethodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpxPaymentMethodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The row is attached to root only when attachToRoot is true.
    return ViewDataBinding.<EpxPaymentMethodListItemBinding>inflateInternal(inflater, R.layout.epx_payment_method_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static EpxPaymentMethodListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpxPaymentMethodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so no parent layout params are applied.
    return ViewDataBinding.<EpxPaymentMethodListItemBinding>inflateInternal(inflater, R.layout.epx_payment_method_list_item, null, false, component);
  }

  @NonNull
  public static EpxPaymentMethodListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EpxPaymentMethodListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the concrete binding class for an already-inflated row view.
    return (EpxPaymentMethodListItemBinding)bind(component, view, R.layout.epx_payment_method_list_item);
  }
}
