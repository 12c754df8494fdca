/*
 * Gives typed access to a ConstraintLayout and a FragmentContainerView in the payment additional
 * data layout; this binding has no model variable. Instances come from the static inflate or bind
 * factories, all of which resolve to R.layout.fragment_payment_additional_data.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixvaza.mpossdk.R;

/**
 * Abstract: FragmentPaymentAdditionalDataBindingImpl supplies the binding callbacks, which are all
 * empty.
 */
public abstract class FragmentPaymentAdditionalDataBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * The container for child fragments; callers look up or host a fragment through this view.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  protected FragmentPaymentAdditionalDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, FragmentContainerView navHostFragment) {
    // _localFieldCount is 0 when called from the Impl, because nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static FragmentPaymentAdditionalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentAdditionalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentPaymentAdditionalDataBinding>inflateInternal(inflater, R.layout.fragment_payment_additional_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentAdditionalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentAdditionalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no container layout parameters yet.
    return ViewDataBinding.<FragmentPaymentAdditionalDataBinding>inflateInternal(inflater, R.layout.fragment_payment_additional_data, null, false, component);
  }

  public static FragmentPaymentAdditionalDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentAdditionalDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_payment_additional_data.
    return (FragmentPaymentAdditionalDataBinding)bind(component, view, R.layout.fragment_payment_additional_data);
  }
}
