/*
 * Declares the binding for the internet connection activity layout: it exposes the nav host
 * container view and offers static factories that either inflate that layout or attach to an
 * already inflated view. Every factory without a component argument forwards to its deprecated
 * twin with DataBindingUtil's default component.
 */
package com.ixvaza.onboarding.internetconnection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixvaza.onboarding.internetconnection.R;

public abstract class InternetConnectionActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView internetConnectionNavHost;

  protected InternetConnectionActivityBinding(Object _bindingComponent, View _root,
      FragmentContainerView internetConnectionNavHost) {
    // The 0 tells ViewDataBinding that this binding observes no fields, which matches the
    // implementation's onFieldChange returning false.
    super(_bindingComponent, _root, 0);
    this.internetConnectionNavHost = internetConnectionNavHost;
  }

  @NonNull
  public static InternetConnectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InternetConnectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With no parent and attachToRoot false, the inflated root comes back detached, and the caller
    // adds it to a window or container.
    return ViewDataBinding.<InternetConnectionActivityBinding>inflateInternal(inflater, R.layout.internet_connection_activity, null, false, component);
  }

  @NonNull
  public static InternetConnectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InternetConnectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<InternetConnectionActivityBinding>inflateInternal(inflater, R.layout.internet_connection_activity, root, attachToRoot, component);
  }

  public static InternetConnectionActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InternetConnectionActivityBinding bind(@NonNull View view, Object component) {
    // Binds to a view already inflated from internet_connection_activity; the layout id lets the
    // library pick the matching binding class before the cast.
    return (InternetConnectionActivityBinding)bind(component, view, R.layout.internet_connection_activity);
  }
}
