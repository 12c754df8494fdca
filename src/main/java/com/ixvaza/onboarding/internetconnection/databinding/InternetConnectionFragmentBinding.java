/*
 * Declares the binding for the internet connection fragment layout, exposing eight views as
 * non-null fields and one bindable InternetConnectionViewModel variable read through getViewModel.
 * The subclass supplies setViewModel and the binding pass; the static factories inflate
 * internet_connection_fragment or attach to an inflated view, and the short forms pass
 * DataBindingUtil's default component.
 */
package com.ixvaza.onboarding.internetconnection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.onboarding.internetconnection.R;
import com.ixvaza.onboarding.internetconnection.viewmodel.InternetConnectionViewModel;

public abstract class InternetConnectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView alreadyConnected;

  /**
   * chip and wifi are CardViews, each paired with a separate View field for its button icon.
   */
  @NonNull
  public final CardView chip;

  @NonNull
  public final View chipButtonIcon;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final CardView wifi;

  @NonNull
  public final View wifiButtonIcon;

  @Bindable
  protected InternetConnectionViewModel mViewModel;

  protected InternetConnectionFragmentBinding(Object _bindingComponent, View _root,
      AppCompatTextView alreadyConnected, CardView chip, View chipButtonIcon,
      ConstraintLayout clRoot, TextView content, AppCompatTextView title, CardView wifi,
      View wifiButtonIcon) {
    // The 0 means the binding tracks no observable fields of its own.
    super(_bindingComponent, _root, 0);
    this.alreadyConnected = alreadyConnected;
    this.chip = chip;
    this.chipButtonIcon = chipButtonIcon;
    this.clRoot = clRoot;
    this.content = content;
    this.title = title;
    this.wifi = wifi;
    this.wifiButtonIcon = wifiButtonIcon;
  }

  public abstract void setViewModel(@Nullable InternetConnectionViewModel viewModel);

  @Nullable
  public InternetConnectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InternetConnectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InternetConnectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates detached from any parent, and the caller adds the root to a container.
    return ViewDataBinding.<InternetConnectionFragmentBinding>inflateInternal(inflater, R.layout.internet_connection_fragment, null, false, component);
  }

  @NonNull
  public static InternetConnectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In a fragment's onCreateView, pass the container with attachToRoot false, so the layout
    // params come from the parent and the view is not added twice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InternetConnectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<InternetConnectionFragmentBinding>inflateInternal(inflater, R.layout.internet_connection_fragment, root, attachToRoot, component);
  }

  public static InternetConnectionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InternetConnectionFragmentBinding bind(@NonNull View view, Object component) {
    // The layout id lets the library choose the binding class that matches the view before the
    // cast.
    return (InternetConnectionFragmentBinding)bind(component, view, R.layout.internet_connection_fragment);
  }
}
