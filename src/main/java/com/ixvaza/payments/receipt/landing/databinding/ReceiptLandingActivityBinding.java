/*
 * Gives typed access to the inflated receipt_landing_activity layout, whose one exposed view is
 * the FragmentContainerView cvvNavHost. Every static inflate and bind method routes to
 * ViewDataBinding with that layout id, and the shorter overloads supply the default binding
 * component.
 */
package com.ixvaza.payments.receipt.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixvaza.payments.receipt.landing.R;

public abstract class ReceiptLandingActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView cvvNavHost;

  protected ReceiptLandingActivityBinding(Object _bindingComponent, View _root,
      FragmentContainerView cvvNavHost) {
    // The trailing 0 is the count of local fields this binding observes, so no change listeners
    // are registered for it.
    super(_bindingComponent, _root, 0);
    this.cvvNavHost = cvvNavHost;
  }

  @NonNull
  public static ReceiptLandingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiptLandingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root only when attachToRoot is true; otherwise the returned view stays
    // detached.
    return ViewDataBinding.<ReceiptLandingActivityBinding>inflateInternal(inflater, R.layout.receipt_landing_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ReceiptLandingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiptLandingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and the caller must
    // add it.
    return ViewDataBinding.<ReceiptLandingActivityBinding>inflateInternal(inflater, R.layout.receipt_landing_activity, null, false, component);
  }

  public static ReceiptLandingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiptLandingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast assumes the view is the root of
    // receipt_landing_activity.
    return (ReceiptLandingActivityBinding)bind(component, view, R.layout.receipt_landing_activity);
  }
}
