/*
 * Gives typed access to the profile_activity layout, whose only exposed view is the
 * FragmentContainerView profileNavigationHost. Every static inflate and bind method ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.profile_activity. The overloads that
 * take no component pass DataBindingUtil's default component. The class is abstract, so the object
 * returned is a concrete subclass such as ProfileActivityBindingImpl.
 */
package com.ixvaza.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixvaza.profile.R;

public abstract class ProfileActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView profileNavigationHost;

  protected ProfileActivityBinding(Object _bindingComponent, View _root,
      FragmentContainerView profileNavigationHost) {
    // The 0 tells the base class that this layout observes no fields, so no change listeners are
    // kept for it.
    super(_bindingComponent, _root, 0);
    this.profileNavigationHost = profileNavigationHost;
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.profile_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent's layout parameters are applied to
    // the root view.
    return ViewDataBinding.<ProfileActivityBinding>inflateInternal(inflater, R.layout.profile_activity, null, false, component);
  }

  public static ProfileActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ProfileActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of an inflated profile_activity layout, and the cast assumes the
    // base bind returns a ProfileActivityBinding.
    return (ProfileActivityBinding)bind(component, view, R.layout.profile_activity);
  }
}
