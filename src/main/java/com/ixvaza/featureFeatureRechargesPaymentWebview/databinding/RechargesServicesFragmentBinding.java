/*
 * Gives typed access to the views of the recharges_services_fragment layout, a ConstraintLayout
 * root and a WebView, stored in final fields set once at construction. The inflate overloads
 * create the view tree, and bind wraps one that already exists. Overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated ones that accept it. The
 * class is abstract, so instances come from its concrete subclass, which the data-binding library
 * creates for this layout.
 */
package com.ixvaza.featureFeatureRechargesPaymentWebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.featureFeatureRechargesPaymentWebview.R;

public abstract class RechargesServicesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final WebView rechargesServicesWebView;

  protected RechargesServicesFragmentBinding(Object _bindingComponent, View _root,
      ConstraintLayout clRoot, WebView rechargesServicesWebView) {
    // The 0 tells the superclass this layout observes no local fields, so no field change can
    // schedule a rebind.
    super(_bindingComponent, _root, 0);
    this.clRoot = clRoot;
    this.rechargesServicesWebView = rechargesServicesWebView;
  }

  @NonNull
  public static RechargesServicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RechargesServicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is annotated non-null here. The overload below inflates with a null parent instead and
    // never attaches the view.
    return ViewDataBinding.<RechargesServicesFragmentBinding>inflateInternal(inflater, R.layout.recharges_services_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RechargesServicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RechargesServicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root view is unattached and
    // has no parent layout params yet.
    return ViewDataBinding.<RechargesServicesFragmentBinding>inflateInternal(inflater, R.layout.recharges_services_fragment, null, false, component);
  }

  public static RechargesServicesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RechargesServicesFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of a recharges_services_fragment layout, because the
    // library result is cast straight to this type.
    return (RechargesServicesFragmentBinding)bind(component, view, R.layout.recharges_services_fragment);
  }
}
