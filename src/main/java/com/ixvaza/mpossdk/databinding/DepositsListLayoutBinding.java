/*
 * Declares the data-binding class for the deposits list layout. It exposes the RecyclerView, the
 * binding of the included empty-list view, the main ConstraintLayout and a bindable
 * DepositsViewModel. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.deposits_list_layout. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;

import o.DepositsViewModel;

/**
 * <p>This type is used to access variables and views with IDs, and to set values to the
 * variables.</p>
 */
public abstract class DepositsListLayoutBinding extends ViewDataBinding {
  public final RecyclerView depositRecyclerView;

  /**
   * Binding of the included empty-list layout; the generated subclass sets it to null when that
   * view is absent.
   */
  public final EmptyListViewBinding emptyDetail;

  public final ConstraintLayout mainLayout;

  /**
   * Set through setViewModel, which subclasses implement; getViewModel only reads it.
   */
  @Bindable
  protected DepositsViewModel mViewModel;

  protected DepositsListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView depositRecyclerView, EmptyListViewBinding emptyDetail,
      ConstraintLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.depositRecyclerView = depositRecyclerView;
    this.emptyDetail = emptyDetail;
    this.mainLayout = mainLayout;
  }

  public abstract void setViewModel(DepositsViewModel viewModel);

  public DepositsViewModel getViewModel() {
    return mViewModel;
  }

  public static DepositsListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DepositsListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DepositsListLayoutBinding>inflateInternal(inflater, R.layout.deposits_list_layout, root, attachToRoot, component);
  }

  public static DepositsListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DepositsListLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DepositsListLayoutBinding>inflateInternal(inflater, R.layout.deposits_list_layout, null, false, component);
  }

  public static DepositsListLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DepositsListLayoutBinding bind(View view, Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding.
    return (DepositsListLayoutBinding)bind(component, view, R.layout.deposits_list_layout);
  }
}
