/*
 * Wraps the payment_external_webview_fragment layout with the same two views, clRoot and
 * paymentWebView, and the same creation paths as the other web-view binding, but a different
 * layout id. inflate and bind without a component fill in DataBindingUtil.getDefaultComponent and
 * delegate to the deprecated variants. Those variants pass this class's layout id to
 * ViewDataBinding so the implementation for this layout is built.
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

public abstract class PaymentExternalWebviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final WebView paymentWebView;

  protected PaymentExternalWebviewFragmentBinding(Object _bindingComponent, View _root,
      ConstraintLayout clRoot, WebView paymentWebView) {
    // Zero observable local fields, so nothing in this binding reacts to field changes and
    // onFieldChange in the implementation can always return false.
    super(_bindingComponent, _root, 0);
    this.clRoot = clRoot;
    this.paymentWebView = paymentWebView;
  }

  @NonNull
  public static PaymentExternalWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentExternalWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout params; with true,
    // the inflated view is added to root immediately.
    return ViewDataBinding.<PaymentExternalWebviewFragmentBinding>inflateInternal(inflater, R.layout.payment_external_webview_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentExternalWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentExternalWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and lacks parent-derived layout params.
    return ViewDataBinding.<PaymentExternalWebviewFragmentBinding>inflateInternal(inflater, R.layout.payment_external_webview_fragment, null, false, component);
  }

  @NonNull
  public static PaymentExternalWebviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentExternalWebviewFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only for a view whose layout is payment_external_webview_fragment; that id selects
    // which binding class ViewDataBinding creates.
    return (PaymentExternalWebviewFragmentBinding)bind(component, view, R.layout.payment_external_webview_fragment);
  }
}
