/*
 * Abstract binding for the service-selection screen layout: it holds final references to the app
 * bar, toolbar, title, container, main frame and services RecyclerView, plus a bindable
 * CompanyDetailViewModel. The static inflate and bind methods all go through ViewDataBinding with
 * R.layout.service_selection_fragment. The non-deprecated overloads supply DataBindingUtil's
 * default component, and the concrete subclass implements setViewmodel.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;
import com.google.android.material.appbar.AppBarLayout;

import o.CompanyDetailViewModel;

public abstract class ServiceSelectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout mainFrame;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the model returned by getViewmodel; only the subclass's setViewmodel assigns it.
   */
  @Bindable
  protected CompanyDetailViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * come from slots that mapBindings has already filled.
   */
  protected ServiceSelectionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout container, ConstraintLayout mainFrame,
      RecyclerView rvServices, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.container = container;
    this.mainFrame = mainFrame;
    this.rvServices = rvServices;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Each concrete binding defines what storing a new view model triggers.
   */
  public abstract void setViewmodel(@Nullable CompanyDetailViewModel viewmodel);

  @Nullable
  public CompanyDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ServiceSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates service_selection_fragment and returns the binding created for it; attachToRoot
    // decides whether the view is added to root.
    return ViewDataBinding.<ServiceSelectionFragmentBinding>inflateInternal(inflater, R.layout.service_selection_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<ServiceSelectionFragmentBinding>inflateInternal(inflater, R.layout.service_selection_fragment, null, false, component);
  }

  public static ServiceSelectionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceSelectionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from
    // service_selection_fragment.
    return (ServiceSelectionFragmentBinding)bind(component, view, R.layout.service_selection_fragment);
  }
}
