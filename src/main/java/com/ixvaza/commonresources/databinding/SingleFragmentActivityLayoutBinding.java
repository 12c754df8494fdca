/*
 * Abstract data-binding holder for the single-fragment layout, exposing one `FrameLayout`
 * container. Each `inflate` and `bind` overload without a component fills in `DataBindingUtil`'s
 * default component. They then delegate, with this layout's resource id, to `ViewDataBinding`'s
 * `inflateInternal` or `bind`, which return the concrete generated subclass.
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

public abstract class SingleFragmentActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  protected SingleFragmentActivityLayoutBinding(Object _bindingComponent, View _root,
      FrameLayout flContainer) {
    // The 0 means the layout has no observable local fields to track.
    super(_bindingComponent, _root, 0);
    this.flContainer = flContainer;
  }

  @NonNull
  public static SingleFragmentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SingleFragmentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the data-binding library pick the matching binding class for the inflated
    // view.
    return ViewDataBinding.<SingleFragmentActivityLayoutBinding>inflateInternal(inflater, R.layout.single_fragment_activity_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SingleFragmentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SingleFragmentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a
    // container.
    return ViewDataBinding.<SingleFragmentActivityLayoutBinding>inflateInternal(inflater, R.layout.single_fragment_activity_layout, null, false, component);
  }

  @NonNull
  public static SingleFragmentActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SingleFragmentActivityLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the library builds the right binding for the view, then casts it
    // to this type.
    return (SingleFragmentActivityLayoutBinding)bind(component, view, R.layout.single_fragment_activity_layout);
  }
}
