/*
 * Declares the typed base for the staff subsidiaries layout binding. It exposes the container
 * ConstraintLayout, the RecyclerView list and a bindable ItemsViewModel. Its static inflate and
 * bind overloads pass through to ViewDataBinding, using the default binding component when none is
 * supplied.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;

import app.ItemsViewModel;

public abstract class StaffSubsidiariesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView list;

  /**
   * The concrete subclass assigns this field in setViewModel, and getViewModel returns it
   * directly. Being bindable lets observers listen for BR.viewModel changes.
   */
  @Bindable
  protected ItemsViewModel mViewModel;

  protected StaffSubsidiariesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.list = list;
  }

  /**
   * Implementations store the model and schedule a rebind, and a null model is allowed.
   */
  public abstract void setViewModel(@Nullable ItemsViewModel viewModel);

  @Nullable
  public ItemsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StaffSubsidiariesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload has no component argument and supplies DataBindingUtil.getDefaultComponent
    // before inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaffSubsidiariesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StaffSubsidiariesFragmentBinding>inflateInternal(inflater, R.layout.staff_subsidiaries_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static StaffSubsidiariesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaffSubsidiariesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so the caller adds the root view
    // wherever it is needed.
    return ViewDataBinding.<StaffSubsidiariesFragmentBinding>inflateInternal(inflater, R.layout.staff_subsidiaries_fragment, null, false, component);
  }

  public static StaffSubsidiariesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaffSubsidiariesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a staff_subsidiaries_fragment layout, since the generic bind
    // result is cast to this type.
    return (StaffSubsidiariesFragmentBinding)bind(component, view, R.layout.staff_subsidiaries_fragment);
  }
}
