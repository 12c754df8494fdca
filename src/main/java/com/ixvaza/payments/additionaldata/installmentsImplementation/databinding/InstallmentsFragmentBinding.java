/*
 * Gives typed access to the installments fragment layout, exposing its root ConstraintLayout and
 * the installmentsList RecyclerView, and holds the InstallmentsViewModel that the layout binds to.
 * The inflate and bind overloads route through the data binding library, and the shorter ones use
 * the default binding component. A concrete subclass supplies setViewModel.
 */
package com.ixvaza.payments.additionaldata.installmentsImplementation.databinding;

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

import com.ixvaza.payments.additionaldata.installmentsImplementation.R;
import com.ixvaza.payments.additionaldata.installmentsImplementation.viewmodel.InstallmentsViewModel;

public abstract class InstallmentsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView installmentsList;

  /**
   * Null until a subclass stores a model here; getViewModel reads it back unchanged.
   */
  @Bindable
  protected InstallmentsViewModel mViewModel;

  protected InstallmentsFragmentBinding(Object _bindingComponent, View _root,
      ConstraintLayout clRoot, RecyclerView installmentsList) {
    // No observable fields are registered at this level.
    super(_bindingComponent, _root, 0);
    this.clRoot = clRoot;
    this.installmentsList = installmentsList;
  }

  public abstract void setViewModel(@Nullable InstallmentsViewModel viewModel);

  @Nullable
  public InstallmentsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InstallmentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InstallmentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.installments_fragment, with root and attachToRoot behaving as in
    // LayoutInflater.inflate, and casts the result to this type.
    return ViewDataBinding.<InstallmentsFragmentBinding>inflateInternal(inflater, R.layout.installments_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static InstallmentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InstallmentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no layout params from a container until the caller adds
    // it.
    return ViewDataBinding.<InstallmentsFragmentBinding>inflateInternal(inflater, R.layout.installments_fragment, null, false, component);
  }

  public static InstallmentsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InstallmentsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only if view is the root of an
    // installments_fragment layout.
    return (InstallmentsFragmentBinding)bind(component, view, R.layout.installments_fragment);
  }
}
