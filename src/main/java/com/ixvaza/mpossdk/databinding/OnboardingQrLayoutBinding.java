/*
 * Base class for the data binding of onboarding_qr_layout: it holds the bound views and the
 * bindable viewmodel, while a concrete subclass implements setViewmodel. Each static inflate and
 * bind overload passes the layout id to ViewDataBinding, using DataBindingUtil's default component
 * when none is given.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

import common.QrWalletOnboardingViewModel;

public abstract class OnboardingQrLayoutBinding extends ViewDataBinding {
  public final Guideline guidelineCenter;

  public final AppCompatImageView imageView4;

  public final TextView textView7;

  public final TextView textView8;

  public final View view13;

  public final View view14;

  public final View view9;

  /**
   * Stays null until a subclass assigns it; getViewmodel only returns it.
   */
  @Bindable
  protected QrWalletOnboardingViewModel mViewmodel;

  protected OnboardingQrLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineCenter, AppCompatImageView imageView4, TextView textView7,
      TextView textView8, View view13, View view14, View view9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineCenter = guidelineCenter;
    this.imageView4 = imageView4;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.view13 = view13;
    this.view14 = view14;
    this.view9 = view9;
  }

  /**
   * A subclass implements this, storing the model and refreshing the bound views.
   */
  public abstract void setViewmodel(QrWalletOnboardingViewModel viewmodel);

  public QrWalletOnboardingViewModel getViewmodel() {
    return mViewmodel;
  }

  public static OnboardingQrLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingQrLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns its binding, adding the root to root only
    // when attachToRoot is true.
    return ViewDataBinding.<OnboardingQrLayoutBinding>inflateInternal(inflater, R.layout.onboarding_qr_layout, root, attachToRoot, component);
  }

  public static OnboardingQrLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingQrLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent and no attachment, so the root gets no layout params from a parent.
    return ViewDataBinding.<OnboardingQrLayoutBinding>inflateInternal(inflater, R.layout.onboarding_qr_layout, null, false, component);
  }

  public static OnboardingQrLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingQrLayoutBinding bind(View view, Object component) {
    // The cast holds only when the view was inflated from onboarding_qr_layout; otherwise the
    // returned binding is of another class and the cast throws.
    return (OnboardingQrLayoutBinding)bind(component, view, R.layout.onboarding_qr_layout);
  }
}
