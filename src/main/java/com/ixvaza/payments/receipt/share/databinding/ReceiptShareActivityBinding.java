/*
 * Gives typed access to the receipt_share_activity layout and its one referenced child, a
 * FragmentContainerView; each inflate and bind overload ends either by inflating that layout or by
 * attaching to a view tree that is already inflated.
 */
package com.ixvaza.payments.receipt.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixvaza.payments.receipt.share.R;

public abstract class ReceiptShareActivityBinding extends ViewDataBinding {
  public final FragmentContainerView receiptShareNavHost;

  protected ReceiptShareActivityBinding(Object _bindingComponent, View _root,
      FragmentContainerView receiptShareNavHost) {
    // The 0 tells the base class that this layout has no observed fields, so it never registers
    // change listeners for it.
    super(_bindingComponent, _root, 0);
    this.receiptShareNavHost = receiptShareNavHost;
  }

  public static ReceiptShareActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiptShareActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ReceiptShareActivityBinding>inflateInternal(inflater, R.layout.receipt_share_activity, root, attachToRoot, component);
  }

  public static ReceiptShareActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiptShareActivityBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is passed, so the view comes back unattached and the caller must add it.
    return ViewDataBinding.<ReceiptShareActivityBinding>inflateInternal(inflater, R.layout.receipt_share_activity, null, false, component);
  }

  public static ReceiptShareActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiptShareActivityBinding bind(View view, Object component) {
    // The layout id lets the base class build the matching binding, and the cast assumes the view
    // was inflated from receipt_share_activity.
    return (ReceiptShareActivityBinding)bind(component, view, R.layout.receipt_share_activity);
  }
}
