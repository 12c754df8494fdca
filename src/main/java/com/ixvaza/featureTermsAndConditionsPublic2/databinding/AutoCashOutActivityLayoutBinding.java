/*
 * Abstract binding for the auto_cash_out_activity_layout layout, which exposes a single fragment
 * container and declares no variables or observed fields. The static inflate and bind factories
 * hand the layout id to the data binding runtime, which builds the concrete subclass. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.ixvaza.featureTermsAndConditionsPublic2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixvaza.featureTermsAndConditionsPublic2.R;

public abstract class AutoCashOutActivityLayoutBinding extends ViewDataBinding {
  /**
   * The layout's only view reference, which the subclass takes from mapped slot 0.
   */
  @NonNull
  public final FragmentContainerView flContainer;

  protected AutoCashOutActivityLayoutBinding(Object _bindingComponent, View _root,
      FragmentContainerView flContainer) {
    // 0 is the count of observable local fields, which is why the subclass's onFieldChange always
    // returns false.
    super(_bindingComponent, _root, 0);
    this.flContainer = flContainer;
  }

  @NonNull
  public static AutoCashOutActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutoCashOutActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root according to attachToRoot and returns the
    // binding the runtime created for it.
    return ViewDataBinding.<AutoCashOutActivityLayoutBinding>inflateInternal(inflater, R.layout.auto_cash_out_activity_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AutoCashOutActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutoCashOutActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the inflated tree stays unattached, and the caller must add
    // getRoot() to a parent.
    return ViewDataBinding.<AutoCashOutActivityLayoutBinding>inflateInternal(inflater, R.layout.auto_cash_out_activity_layout, null, false, component);
  }

  public static AutoCashOutActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutoCashOutActivityLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the binding from the layout id, so view must be the root inflated from this
    // layout for the cast to hold.
    return (AutoCashOutActivityLayoutBinding)bind(component, view, R.layout.auto_cash_out_activity_layout);
  }
}
