/*
 * Declares the typed views of qr_onboarding_activity_layout and the static factories for its data
 * binding. The inflate overloads add the default binding component when none is given and end in
 * ViewDataBinding.inflateInternal with this layout's id, and bind casts the binding created for an
 * existing view. A generated subclass supplies the field values through the protected constructor.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;
import com.ixvaza.view.pager.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * {@link ViewDataBinding} subclass for {@code qr_onboarding_activity_layout.xml}
 * <p>
 * Use {@link QrOnboardingActivityLayoutBinding#inflate(LayoutInflater, ViewGroup, boolean)} to
 * create and bind to inflated views.
 */
public abstract class QrOnboardingActivityLayoutBinding extends ViewDataBinding {
  /**
   * Button in the layout; the field is final and set once from the inflated hierarchy.
   */
  @NonNull
  public final AppCompatButton buttonNext;

  /**
   * Tab strip shown in the layout.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Toolbar inside the layout itself, unlike a separately bound included layout.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Pager view of the NonSwipeableViewPager type.
   */
  @NonNull
  public final NonSwipeableViewPager viewPager;

  /**
   * Stores the views after the superclass records the root and the local field count.
   */
  protected QrOnboardingActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonNext, TabLayout tabLayout, Toolbar toolbar,
      NonSwipeableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNext = buttonNext;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default binding component set through DataBindingUtil.
   */
  @NonNull
  public static QrOnboardingActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static QrOnboardingActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument types the result; the layout id selects which binding is created.
    return ViewDataBinding.<QrOnboardingActivityLayoutBinding>inflateInternal(inflater, R.layout.qr_onboarding_activity_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller must add the returned root.
   */
  @NonNull
  public static QrOnboardingActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static QrOnboardingActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QrOnboardingActivityLayoutBinding>inflateInternal(inflater, R.layout.qr_onboarding_activity_layout, null, false, component);
  }

  /**
   * Binds an existing view using the default component.
   */
  public static QrOnboardingActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static QrOnboardingActivityLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view was inflated from qr_onboarding_activity_layout.
    return (QrOnboardingActivityLayoutBinding)bind(component, view, R.layout.qr_onboarding_activity_layout);
  }
}
