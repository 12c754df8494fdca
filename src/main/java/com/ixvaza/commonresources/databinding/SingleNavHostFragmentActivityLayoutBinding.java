/*
 * Binding base type for the single_nav_host_fragment_activity_layout layout, holding typed
 * references to its root ScrollView, a ConstraintLayout and a FragmentContainerView. Each static
 * inflate and bind overload ends in ViewDataBinding with this same layout id. The overloads that
 * take no component pass DataBindingUtil's default component and forward to the deprecated
 * overloads.
 */
package com.ixvaza.commonresources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixvaza.commonresources.R;

public abstract class SingleNavHostFragmentActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ScrollView svRoot;

  protected SingleNavHostFragmentActivityLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout clRoot, FragmentContainerView navHostFragment,
      ScrollView svRoot) {
    // Zero is the count of observable local fields, since this layout binds no observable
    // variables.
    super(_bindingComponent, _root, 0);
    this.clRoot = clRoot;
    this.navHostFragment = navHostFragment;
    this.svRoot = svRoot;
  }

  @NonNull
  public static SingleNavHostFragmentActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleNavHostFragmentActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root, so root must then be non-null.
    return ViewDataBinding.<SingleNavHostFragmentActivityLayoutBinding>inflateInternal(inflater, R.layout.single_nav_host_fragment_activity_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SingleNavHostFragmentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleNavHostFragmentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the returned view belongs to no parent
    // yet.
    return ViewDataBinding.<SingleNavHostFragmentActivityLayoutBinding>inflateInternal(inflater, R.layout.single_nav_host_fragment_activity_layout, null, false, component);
  }

  public static SingleNavHostFragmentActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleNavHostFragmentActivityLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind looks up the binding class registered for this layout id, which is why
    // the cast holds. The view passed in must be the root of an inflated copy of this layout.
    return (SingleNavHostFragmentActivityLayoutBinding)bind(component, view, R.layout.single_nav_host_fragment_activity_layout);
  }
}
