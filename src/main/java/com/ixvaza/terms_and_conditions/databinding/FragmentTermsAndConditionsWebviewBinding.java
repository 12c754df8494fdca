/*
 * Declares the typed binding for the fragment_terms_and_conditions_webview layout, which exposes
 * its close icon and WebView as public final fields and has no bindable variables. The static
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id, using DataBindingUtil's default component when the caller gives none. The
 * root view is not exposed here; FragmentTermsAndConditionsWebviewBindingImpl keeps it privately.
 */
package com.ixvaza.terms_and_conditions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.terms_and_conditions.R;

public abstract class FragmentTermsAndConditionsWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tycCloseIcon;

  @NonNull
  public final WebView tycWebview;

  protected FragmentTermsAndConditionsWebviewBinding(Object _bindingComponent, View _root,
      ImageView tycCloseIcon, WebView tycWebview) {
    // The 0 means the layout observes no local fields.
    super(_bindingComponent, _root, 0);
    this.tycCloseIcon = tycCloseIcon;
    this.tycWebview = tycWebview;
  }

  @NonNull
  public static FragmentTermsAndConditionsWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsAndConditionsWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root as part of inflation.
    return ViewDataBinding.<FragmentTermsAndConditionsWebviewBinding>inflateInternal(inflater, R.layout.fragment_terms_and_conditions_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTermsAndConditionsWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsAndConditionsWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTermsAndConditionsWebviewBinding>inflateInternal(inflater, R.layout.fragment_terms_and_conditions_webview, null, false, component);
  }

  /**
   * Use this when the view was already inflated from this layout; it attaches a binding to that
   * view instead of inflating a new one.
   */
  public static FragmentTermsAndConditionsWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTermsAndConditionsWebviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTermsAndConditionsWebviewBinding)bind(component, view, R.layout.fragment_terms_and_conditions_webview);
  }
}
