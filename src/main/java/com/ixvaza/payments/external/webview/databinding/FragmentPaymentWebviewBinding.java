/*
 * Gives typed access to a layout made of a ConstraintLayout root and a WebView, either by
 * inflating fragment_payment_webview or by wrapping a view that was already inflated. The
 * overloads without a component argument fetch DataBindingUtil's default component and forward it
 * to the deprecated overloads. Those overloads hand the layout id to
 * ViewDataBinding.inflateInternal, and bind follows the same path for existing views.
 */
package com.ixvaza.payments.external.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.payments.external.webview.R;

public abstract class FragmentPaymentWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final WebView paymentWebView;

  protected FragmentPaymentWebviewBinding(Object _bindingComponent, View _root,
      ConstraintLayout clRoot, WebView paymentWebView) {
    // The 0 is the count of observable local fields, so this binding registers no field listeners
    // of its own.
    super(_bindingComponent, _root, 0);
    this.clRoot = clRoot;
    this.paymentWebView = paymentWebView;
  }

  @NonNull
  public static FragmentPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentWebviewBinding>inflateInternal(inflater, R.layout.fragment_payment_webview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached;
   * the caller must add it to a view hierarchy.
   */
  @NonNull
  public static FragmentPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentWebviewBinding>inflateInternal(inflater, R.layout.fragment_payment_webview, null, false, component);
  }

  @NonNull
  public static FragmentPaymentWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view was inflated from fragment_payment_webview, since that
    // layout id is what tells bind which implementation to build.
    return (FragmentPaymentWebviewBinding)bind(component, view, R.layout.fragment_payment_webview);
  }
}
