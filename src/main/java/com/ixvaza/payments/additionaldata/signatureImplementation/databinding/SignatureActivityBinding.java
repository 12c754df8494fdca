/*
 * Gives typed access to the signature activity layout. Its only exposed child is a
 * FragmentContainerView held in signatureNavHost. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.signature_activity. The shorter overloads
 * only add DataBindingUtil's default component, and SignatureActivityBindingImpl supplies the
 * concrete behaviour.
 */
package com.ixvaza.payments.additionaldata.signatureImplementation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixvaza.payments.additionaldata.signatureImplementation.R;

public abstract class SignatureActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView signatureNavHost;

  protected SignatureActivityBinding(Object _bindingComponent, View _root,
      FragmentContainerView signatureNavHost) {
    // The 0 is the local field count, telling the base binding that this layout observes no
    // fields, so no change listeners are set up.
    super(_bindingComponent, _root, 0);
    this.signatureNavHost = signatureNavHost;
  }

  @NonNull
  public static SignatureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static SignatureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot takes effect only when root is non-null; a given root also supplies the layout
    // params for the inflated view.
    return ViewDataBinding.<SignatureActivityBinding>inflateInternal(inflater, R.layout.signature_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SignatureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static SignatureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root view is detached and the caller must add it to a
    // container itself.
    return ViewDataBinding.<SignatureActivityBinding>inflateInternal(inflater, R.layout.signature_activity, null, false, component);
  }

  @NonNull
  public static SignatureActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @NonNull
  @Deprecated
  public static SignatureActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a signature_activity layout; the cast assumes the binding found
    // for that layout id is this type.
    return (SignatureActivityBinding)bind(component, view, R.layout.signature_activity);
  }
}
