/*
 * Typed binding for the simple_slider layout, whose only exposed view is a ViewPager2. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the layout id R.layout.simple_slider and returns the result as this type. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() instead.
 */
package com.ixvaza.view.slider.simpleSlider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvaza.view.slider.simpleSlider.R;

public abstract class SimpleSliderBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  protected SimpleSliderBinding(Object _bindingComponent, View _root,
      ViewPager2 viewPager) {
    // The 0 tells ViewDataBinding that no local observable fields are tracked, which matches
    // onFieldChange in the implementation always returning false.
    super(_bindingComponent, _root, 0);
    this.viewPager = viewPager;
  }

  @NonNull
  public static SimpleSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimpleSliderBinding>inflateInternal(inflater, R.layout.simple_slider, root, attachToRoot, component);
  }

  @NonNull
  public static SimpleSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root stays detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<SimpleSliderBinding>inflateInternal(inflater, R.layout.simple_slider, null, false, component);
  }

  public static SimpleSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleSliderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this same layout.
    return (SimpleSliderBinding)bind(component, view, R.layout.simple_slider);
  }
}
