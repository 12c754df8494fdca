/*
 * Declares the binding for the transport recharge success summary layout. It exposes the single
 * FrameLayout container and a bindable PaymentReceiptViewModel variable whose setter subclasses
 * implement. The inflate and bind overloads without a component argument delegate to the
 * deprecated ones, passing DataBindingUtil.getDefaultComponent(). Those deprecated overloads call
 * ViewDataBinding.inflateInternal or bind with
 * R.layout.transport_recharge_success_summary_fragment.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

import o.PaymentReceiptViewModel;

public abstract class TransportRechargeSuccessSummaryFragmentBinding extends ViewDataBinding {
  /**
   * The layout's container view, passed in from the bindings array by the subclass constructor.
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Returned as is by getViewmodel, and written only by the subclass setter.
   */
  @Bindable
  protected PaymentReceiptViewModel mViewmodel;

  protected TransportRechargeSuccessSummaryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  /**
   * Implementations decide whether a new view model triggers a rebind.
   */
  public abstract void setViewmodel(@Nullable PaymentReceiptViewModel viewmodel);

  @Nullable
  public PaymentReceiptViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static TransportRechargeSuccessSummaryFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransportRechargeSuccessSummaryFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with a null parent. The caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<TransportRechargeSuccessSummaryFragmentBinding>inflateInternal(inflater, R.layout.transport_recharge_success_summary_fragment, null, false, component);
  }

  @NonNull
  public static TransportRechargeSuccessSummaryFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root before the binding is
    // returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransportRechargeSuccessSummaryFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<TransportRechargeSuccessSummaryFragmentBinding>inflateInternal(inflater, R.layout.transport_recharge_success_summary_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TransportRechargeSuccessSummaryFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransportRechargeSuccessSummaryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of this same layout.
    return (TransportRechargeSuccessSummaryFragmentBinding)bind(component, view, R.layout.transport_recharge_success_summary_fragment);
  }
}
