/*
 * Gives typed access to the single_fragment_activity_layout layout, whose only view held here is a
 * FrameLayout stored in a final field. The inflate overloads build the layout, optionally into a
 * parent, and bind wraps a view that was already inflated. Overloads without a component argument
 * supply DataBindingUtil's default component and delegate to the deprecated overloads that take
 * it. The class is abstract, so instances come from the concrete subclass that the data-binding
 * library creates for this layout.
 */
package com.ixvaza.featureFeatureRechargesPaymentWebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.featureFeatureRechargesPaymentWebview.R;

public abstract class SingleFragmentActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  protected SingleFragmentActivityLayoutBinding(Object _bindingComponent, View _root,
      FrameLayout flContainer) {
    // 0 local observed fields. The layout watches nothing, so no field change can force a rebind.
    super(_bindingComponent, _root, 0);
    this.flContainer = flContainer;
  }

  @NonNull
  public static SingleFragmentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleFragmentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is annotated non-null here. With attachToRoot false, it only supplies layout params and
    // the view comes back unattached.
    return ViewDataBinding.<SingleFragmentActivityLayoutBinding>inflateInternal(inflater, R.layout.single_fragment_activity_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SingleFragmentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleFragmentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the FrameLayout has no parent layout
    // params until a caller adds it somewhere.
    return ViewDataBinding.<SingleFragmentActivityLayoutBinding>inflateInternal(inflater, R.layout.single_fragment_activity_layout, null, false, component);
  }

  public static SingleFragmentActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleFragmentActivityLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a single_fragment_activity_layout layout, since the library
    // result is cast to this binding type.
    return (SingleFragmentActivityLayoutBinding)bind(component, view, R.layout.single_fragment_activity_layout);
  }
}
