/*
 * Abstract data-binding type for the cashback selection layout, giving access to its divider, root
 * frame, payment button and summary view. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The overloads
 * without a component use the default one from DataBindingUtil. The generated subclass supplies
 * the dirty tracking and the binding execution.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.features.sale.views.PaymentButton;
import com.ixvaza.mpossdk.R;

import viewUtils.saleSummary.SaleSummaryView;

@SuppressWarnings("PMD")
public abstract class SelectCashbackFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final PaymentButton paymentButton;

  @NonNull
  public final SaleSummaryView summaryView;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track for change
   * notifications.
   */
  protected SelectCashbackFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, FrameLayout mainFrame, PaymentButton paymentButton,
      SaleSummaryView summaryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.mainFrame = mainFrame;
    this.paymentButton = paymentButton;
    this.summaryView = summaryView;
  }

  @NonNull
  public static SelectCashbackFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent and the attach flag go unchanged to inflateInternal, which does the attaching
    // itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectCashbackFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SelectCashbackFragmentLayoutBinding>inflateInternal(inflater, R.layout.select_cashback_fragment_layout, parent, attachToParent, component);
  }

  @NonNull
  public static SelectCashbackFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectCashbackFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<SelectCashbackFragmentLayoutBinding>inflateInternal(inflater, R.layout.select_cashback_fragment_layout, null, false, component);
  }

  @NonNull
  public static SelectCashbackFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectCashbackFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind finds the concrete binding registered for this layout id, so view must
    // be that layout's root.
    return (SelectCashbackFragmentLayoutBinding)bind(component, view, R.layout.select_cashback_fragment_layout);
  }
}
