/*
 * Declares the binding for a payment-method group header: references to the root, the group title
 * text and a divider, plus two bindable inputs, the group name and whether to show the divider.
 * Every static inflate and bind overload resolves to R.layout.epx_payment_method_list_header
 * through ViewDataBinding, and the concrete subclass applies the inputs to the views when either
 * setter is called.
 */
package com.ixvaza.payments.methods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.payments.methods.R;

public abstract class EpxPaymentMethodListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvPaymentMethodGroupName;

  @NonNull
  public final View vPaymentMethodsGroupDivider;

  /**
   * Null until setGroupName runs; the subclass sets it as the title's text without changes.
   */
  @Bindable
  protected String mGroupName;

  /**
   * Boxed so it can be null; the subclass unboxes null as false, which hides the divider.
   */
  @Bindable
  protected Boolean mShowSeparator;

  protected EpxPaymentMethodListHeaderBinding(Object _bindingComponent, View _root,
      ConstraintLayout clRoot, TextView tvPaymentMethodGroupName,
      View vPaymentMethodsGroupDivider) {
    // Zero locally observed fields, since both inputs are plain values rather than observables.
    super(_bindingComponent, _root, 0);
    this.clRoot = clRoot;
    this.tvPaymentMethodGroupName = tvPaymentMethodGroupName;
    this.vPaymentMethodsGroupDivider = vPaymentMethodsGroupDivider;
  }

  /**
   * Implementations store the name, mark it dirty and schedule a rebind; the title updates on the
   * next executeBindings pass.
   */
  public abstract void setGroupName(@Nullable String groupName);

  @Nullable
  public String getGroupName() {
    return mGroupName;
  }

  /**
   * Setting this schedules only the divider's visibility update, not the title.
   */
  public abstract void setShowSeparator(@Nullable Boolean showSeparator);

  @Nullable
  public Boolean getShowSeparator() {
    return mShowSeparator;
  }

  @NonNull
  public static EpxPaymentMethodListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpxPaymentMethodListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The row is attached to root only when attachToRoot is true.
    return ViewDataBinding.<EpxPaymentMethodListHeaderBinding>inflateInternal(inflater, R.layout.epx_payment_method_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static EpxPaymentMethodListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpxPaymentMethodListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the header has no parent layout params.
    return ViewDataBinding.<EpxPaymentMethodListHeaderBinding>inflateInternal(inflater, R.layout.epx_payment_method_list_header, null, false, component);
  }

  @NonNull
  public static EpxPaymentMethodListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EpxPaymentMethodListHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the concrete binding class for an already-inflated header view.
    return (EpxPaymentMethodListHeaderBinding)bind(component, view, R.layout.epx_payment_method_list_header);
  }
}
