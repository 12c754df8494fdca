/*
 * Gives typed access to the views of the fragment_comissions layout, a ConstraintLayout root and a
 * WebView, held in final fields set once by the constructor. The inflate overloads build the
 * layout from scratch, and bind wraps a view tree that was already inflated. Overloads without a
 * component argument forward DataBindingUtil's default component to the deprecated ones that take
 * it. The class is abstract, so instances come from its concrete subclass, which the data-binding
 * library creates for this layout.
 */
package com.ixvaza.featureCommissionsWebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.featureCommissionsWebview.R;

public abstract class FragmentComissionsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final WebView commissionsWebView;

  protected FragmentComissionsBinding(Object _bindingComponent, View _root,
      ConstraintLayout clRoot, WebView commissionsWebView) {
    // The 0 is the count of locally observed fields. This layout observes none, so no field change
    // can trigger a rebind.
    super(_bindingComponent, _root, 0);
    this.clRoot = clRoot;
    this.commissionsWebView = commissionsWebView;
  }

  @NonNull
  public static FragmentComissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root parent may be null. If attachToRoot is false, the parent only supplies layout
    // params and the new view is returned unattached.
    return ViewDataBinding.<FragmentComissionsBinding>inflateInternal(inflater, R.layout.fragment_comissions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentComissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated root has no parent layout
    // params until a caller adds it to a container.
    return ViewDataBinding.<FragmentComissionsBinding>inflateInternal(inflater, R.layout.fragment_comissions, null, false, component);
  }

  public static FragmentComissionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentComissionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in is expected to be the root of a fragment_comissions layout, since the
    // library result is cast to this binding type.
    return (FragmentComissionsBinding)bind(component, view, R.layout.fragment_comissions);
  }
}
