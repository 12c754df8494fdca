/*
 * Abstract holder for the view tree of the send_receipt_activity layout, exposing its fragment
 * container as a field. Its static inflate and bind overloads all route into ViewDataBinding with
 * that one layout id, and the short forms fill in DataBindingUtil's default component. The
 * concrete subclass then supplies the binding behavior.
 */
package com.ixvaza.payments.receipt.send.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixvaza.payments.receipt.send.R;

public abstract class SendReceiptActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView nationalIdNavHost;

  protected SendReceiptActivityBinding(Object _bindingComponent, View _root,
      FragmentContainerView nationalIdNavHost) {
    // The 0 tells ViewDataBinding that this layout has no observable local fields to watch for
    // changes.
    super(_bindingComponent, _root, 0);
    this.nationalIdNavHost = nationalIdNavHost;
  }

  @NonNull
  public static SendReceiptActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SendReceiptActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SendReceiptActivityBinding>inflateInternal(inflater, R.layout.send_receipt_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SendReceiptActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SendReceiptActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<SendReceiptActivityBinding>inflateInternal(inflater, R.layout.send_receipt_activity, null, false, component);
  }

  @NonNull
  public static SendReceiptActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SendReceiptActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from send_receipt_activity, because bind resolves the
    // binding against that layout id before the result is cast to this type.
    return (SendReceiptActivityBinding)bind(component, view, R.layout.send_receipt_activity);
  }
}
