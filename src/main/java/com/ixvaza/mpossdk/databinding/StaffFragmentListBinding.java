/*
 * Declares the typed base for the staff list layout binding. It exposes the add button, the
 * included no-result layout, the RecyclerView and a bindable StaffViewModel. Its static inflate
 * and bind helpers create the concrete binding through ViewDataBinding, using the default binding
 * component unless one is given.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import staff.v2.list.StaffViewModel;

public abstract class StaffFragmentListBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addStaffButton;

  @NonNull
  public final ModernHistorySearchNoResultBinding noResultFoundLayout;

  @NonNull
  public final RecyclerView staffList;

  /**
   * This field is assigned by the concrete setViewModel and returned by getViewModel. Being
   * bindable lets observers listen for BR.viewModel changes.
   */
  @Bindable
  protected StaffViewModel mViewModel;

  protected StaffFragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addStaffButton, ModernHistorySearchNoResultBinding noResultFoundLayout,
      RecyclerView staffList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addStaffButton = addStaffButton;
    this.noResultFoundLayout = noResultFoundLayout;
    this.staffList = staffList;
  }

  public abstract void setViewModel(@Nullable StaffViewModel viewModel);

  @Nullable
  public StaffViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StaffFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil.getDefaultComponent, and root and
    // attachToRoot follow LayoutInflater's usual meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaffFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates staff_fragment_list and returns the binding created for it, typed
    // as this class.
    return ViewDataBinding.<StaffFragmentListBinding>inflateInternal(inflater, R.layout.staff_fragment_list, root, attachToRoot, component);
  }

  @NonNull
  public static StaffFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaffFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the layout is inflated on its own, so it gets no layout params
    // from any parent.
    return ViewDataBinding.<StaffFragmentListBinding>inflateInternal(inflater, R.layout.staff_fragment_list, null, false, component);
  }

  public static StaffFragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaffFragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a staff_fragment_list layout, because the result of the
    // generic bind is cast to this type.
    return (StaffFragmentListBinding)bind(component, view, R.layout.staff_fragment_list);
  }
}
