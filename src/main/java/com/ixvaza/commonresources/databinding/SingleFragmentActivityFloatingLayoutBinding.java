/*
 * Abstract data-binding holder for the floating single-fragment layout, exposing its two
 * `FrameLayout`s. Each `inflate` and `bind` overload without a component fills in
 * `DataBindingUtil`'s default component. They then delegate, with this layout's resource id, to
 * `ViewDataBinding`'s `inflateInternal` or `bind`, which produce the concrete generated subclass.
 */
package com.ixvaza.commonresources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.commonresources.R;

public abstract class SingleFragmentActivityFloatingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout mainFrame;

  protected SingleFragmentActivityFloatingLayoutBinding(Object _bindingComponent, View _root,
      FrameLayout flContainer, FrameLayout mainFrame) {
    // The 0 tells ViewDataBinding that this layout has no observable local fields to track.
    super(_bindingComponent, _root, 0);
    this.flContainer = flContainer;
    this.mainFrame = mainFrame;
  }

  @NonNull
  public static SingleFragmentActivityFloatingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SingleFragmentActivityFloatingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id lets the data-binding library choose the matching binding class for the
    // inflated view.
    return ViewDataBinding.<SingleFragmentActivityFloatingLayoutBinding>inflateInternal(inflater, R.layout.single_fragment_activity_floating_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SingleFragmentActivityFloatingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SingleFragmentActivityFloatingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container.
    return ViewDataBinding.<SingleFragmentActivityFloatingLayoutBinding>inflateInternal(inflater, R.layout.single_fragment_activity_floating_layout, null, false, component);
  }

  @NonNull
  public static SingleFragmentActivityFloatingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SingleFragmentActivityFloatingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the library can create the binding for this layout; the result is
    // cast to this abstract type.
    return (SingleFragmentActivityFloatingLayoutBinding)bind(component, view, R.layout.single_fragment_activity_floating_layout);
  }
}
