/*
 * Declares the typed binding for the account selection layout. It exposes the app bar, toolbar,
 * text input with its title, and main frame as final view fields, together with a bindable
 * CompanyPaymentViewModel2 slot named viewmodel. Every static inflate and bind overload resolves
 * to the same layout resource, and the shorter ones supply the default binding component. The
 * generated subclass fills the fields and implements setViewmodel.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;
import com.google.android.material.appbar.AppBarLayout;

import o.CompanyPaymentViewModel2;

public abstract class AccountSelectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final TextView inputTitle;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by the subclass on rebind. Set it through setViewmodel so the change is marked dirty and
   * the views are rebound.
   */
  @Bindable
  protected CompanyPaymentViewModel2 mViewmodel;

  /**
   * Stores views the subclass has already located. The local field count sizes the base class's
   * table of observed values.
   */
  protected AccountSelectionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, EditText inputEditText, TextView inputTitle,
      FrameLayout mainFrame, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.inputEditText = inputEditText;
    this.inputTitle = inputTitle;
    this.mainFrame = mainFrame;
    this.toolbar = toolbar;
  }

  /**
   * The lowercase-m name follows the layout variable viewmodel, unlike the viewModel used by the
   * account info binding.
   */
  public abstract void setViewmodel(@Nullable CompanyPaymentViewModel2 viewmodel);

  @Nullable
  public CompanyPaymentViewModel2 getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static AccountSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout. With attachToParent false, the parent only supplies layout params for
    // the root.
    return ViewDataBinding.<AccountSelectionFragmentBinding>inflateInternal(inflater, R.layout.account_selection_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static AccountSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params declared on the root in XML are not resolved at
    // inflation.
    return ViewDataBinding.<AccountSelectionFragmentBinding>inflateInternal(inflater, R.layout.account_selection_fragment, null, false, component);
  }

  public static AccountSelectionFragmentBinding bind(@NonNull View view) {
    // Uses the default binding component for the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountSelectionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already stored on the view; otherwise it creates one for this layout.
    return (AccountSelectionFragmentBinding)bind(component, view, R.layout.account_selection_fragment);
  }
}
