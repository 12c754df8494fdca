/*
 * Gives typed access to the views of the recharge confirmation layout and holds the
 * RechargeViewModel bound to it. Callers get an instance from one of the static inflate or bind
 * factories, all of which resolve to R.layout.fragment_confirm_recharge. They then pass the model
 * to setViewmodel, whose body lives in FragmentConfirmRechargeBindingImpl, where the model is
 * stored and a rebind is scheduled.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;
import com.ixvaza.viewutils.customviews.ProgressButtonView;
import com.google.android.material.appbar.AppBarLayout;

import o.RechargeViewModel;

/**
 * Abstract so that the concrete binding can supply the dirty-flag tracking and the actual view
 * updates.
 */
public abstract class FragmentConfirmRechargeBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountId;

  @NonNull
  public final TextView accountIdLabel;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView company;

  @NonNull
  public final AppCompatTextView companyLabel;

  @NonNull
  public final ProgressButtonView confirmButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected RechargeViewModel mViewmodel;

  /**
   * Only subclasses call this, passing views already located in the inflated tree.
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected FragmentConfirmRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountId, TextView accountIdLabel, TextView amount, TextView amountLabel,
      AppBarLayout appBarLayout, TextView company, AppCompatTextView companyLabel,
      ProgressButtonView confirmButton, TextView description, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountId = accountId;
    this.accountIdLabel = accountIdLabel;
    this.amount = amount;
    this.amountLabel = amountLabel;
    this.appBarLayout = appBarLayout;
    this.company = company;
    this.companyLabel = companyLabel;
    this.confirmButton = confirmButton;
    this.description = description;
    this.toolbar = toolbar;
  }

  /**
   * Left abstract so the implementation can mark the change in its dirty flags and request a
   * rebind after storing the value.
   */
  public abstract void setViewmodel(@Nullable RechargeViewModel viewmodel);

  @Nullable
  public RechargeViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentConfirmRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it behaves like the four-argument form with no custom
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated tree comes
    // back unattached.
    return ViewDataBinding.<FragmentConfirmRechargeBinding>inflateInternal(inflater, R.layout.fragment_confirm_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfirmRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no container layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<FragmentConfirmRechargeBinding>inflateInternal(inflater, R.layout.fragment_confirm_recharge, null, false, component);
  }

  public static FragmentConfirmRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfirmRechargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view that was inflated from this same layout.
    return (FragmentConfirmRechargeBinding)bind(component, view, R.layout.fragment_confirm_recharge);
  }
}
