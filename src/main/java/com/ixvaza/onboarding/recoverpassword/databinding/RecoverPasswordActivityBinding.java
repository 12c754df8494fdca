/*
 * Base binding for the recover_password_activity layout, exposing its fragment container as a
 * public field. Every inflate and bind factory ends in ViewDataBinding.inflateInternal or bind
 * with that layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixvaza.onboarding.recoverpassword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixvaza.onboarding.recoverpassword.R;

public abstract class RecoverPasswordActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView recoverPasswordNavHost;

  protected RecoverPasswordActivityBinding(Object _bindingComponent, View _root,
      FragmentContainerView recoverPasswordNavHost) {
    // The final 0 means no observable fields are tracked locally.
    super(_bindingComponent, _root, 0);
    this.recoverPasswordNavHost = recoverPasswordNavHost;
  }

  @NonNull
  public static RecoverPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; with attachToRoot true, the inflated views are also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecoverPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecoverPasswordActivityBinding>inflateInternal(inflater, R.layout.recover_password_activity, root, attachToRoot, component);
  }

  @NonNull
  public static RecoverPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecoverPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<RecoverPasswordActivityBinding>inflateInternal(inflater, R.layout.recover_password_activity, null, false, component);
  }

  public static RecoverPasswordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecoverPasswordActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from recover_password_activity.
    return (RecoverPasswordActivityBinding)bind(component, view, R.layout.recover_password_activity);
  }
}
