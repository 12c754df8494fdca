/*
 * Gives typed access to the installments activity layout, whose one named child is a fragment
 * container. The static inflate and bind overloads all end in the data binding library, and the
 * shorter ones fill in the default binding component.
 */
package com.ixvaza.payments.additionaldata.installmentsImplementation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixvaza.payments.additionaldata.installmentsImplementation.R;

public abstract class InstallmentsActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView installmentsNavHost;

  protected InstallmentsActivityBinding(Object _bindingComponent, View _root,
      FragmentContainerView installmentsNavHost) {
    // The 0 tells the base class that this binding watches no observable fields.
    super(_bindingComponent, _root, 0);
    this.installmentsNavHost = installmentsNavHost;
  }

  @NonNull
  public static InstallmentsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InstallmentsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.installments_activity and returns the binding built for
    // it; root and attachToRoot act as they do in LayoutInflater.inflate.
    return ViewDataBinding.<InstallmentsActivityBinding>inflateInternal(inflater, R.layout.installments_activity, root, attachToRoot, component);
  }

  @NonNull
  public static InstallmentsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InstallmentsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned root view itself.
    return ViewDataBinding.<InstallmentsActivityBinding>inflateInternal(inflater, R.layout.installments_activity, null, false, component);
  }

  public static InstallmentsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InstallmentsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an installments_activity layout.
    return (InstallmentsActivityBinding)bind(component, view, R.layout.installments_activity);
  }
}
