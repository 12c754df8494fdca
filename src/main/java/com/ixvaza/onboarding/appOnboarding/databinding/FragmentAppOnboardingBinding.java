/*
 * Declares the typed binding for the fragment_app_onboarding layout: its public fields expose the
 * continue button, root constraint layout, cancel button, slider and tab strip, and mViewModel
 * holds the bound AppOnboardingViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and the shorter overloads fill in
 * DataBindingUtil's default component. setViewModel is abstract, so the Impl subclass decides how
 * a new view model triggers a rebind.
 */
package com.ixvaza.onboarding.appOnboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.onboarding.appOnboarding.R;
import com.ixvaza.onboarding.appOnboarding.presentation.AppOnboardingViewModel;
import com.ixvaza.view.slider.simpleSlider.SimpleSlider;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentAppOnboardingBinding extends ViewDataBinding {
  public final Button bContinue;

  public final ConstraintLayout clRoot;

  public final AppCompatImageButton ibCancel;

  public final SimpleSlider simpleSlider;

  public final TabLayout tabLayout;

  @Bindable
  protected AppOnboardingViewModel mViewModel;

  protected FragmentAppOnboardingBinding(Object _bindingComponent, View _root,
      Button bContinue, ConstraintLayout clRoot, AppCompatImageButton ibCancel,
      SimpleSlider simpleSlider, TabLayout tabLayout) {
    // The 1 is the count of observable fields this binding tracks; the Impl registers its single
    // LiveData under local field id 0.
    super(_bindingComponent, _root, 1);
    this.bContinue = bContinue;
    this.clRoot = clRoot;
    this.ibCancel = ibCancel;
    this.simpleSlider = simpleSlider;
    this.tabLayout = tabLayout;
  }

  public abstract void setViewModel(AppOnboardingViewModel viewModel);

  public AppOnboardingViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentAppOnboardingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppOnboardingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentAppOnboardingBinding>inflateInternal(inflater, R.layout.fragment_app_onboarding, root, attachToRoot, component);
  }

  public static FragmentAppOnboardingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppOnboardingBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<FragmentAppOnboardingBinding>inflateInternal(inflater, R.layout.fragment_app_onboarding, null, false, component);
  }

  public static FragmentAppOnboardingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppOnboardingBinding bind(View view, Object component) {
    return (FragmentAppOnboardingBinding)bind(component, view, R.layout.fragment_app_onboarding);
  }
}
