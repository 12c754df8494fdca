/*
 * Gives typed access to the suppliers-payment URL layout: it holds the layout's root
 * ConstraintLayout and its WebView, and it keeps the SuppliersPaymentViewModel the layout reads
 * from. The static inflate and bind methods produce an instance for
 * R.layout.suppliers_payment_url_fragment, by inflating it or by wrapping a view already inflated
 * from it. The concrete subclass supplies setViewmodel and does the binding work.
 */
package com.ixvaza.selfManagment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.selfManagment.R;
import com.ixvaza.selfManagment.ui.suppliersPayment.viewModel.SuppliersPaymentViewModel;

public abstract class SuppliersPaymentUrlFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final WebView webview;

  @Bindable
  protected SuppliersPaymentViewModel mViewmodel;

  protected SuppliersPaymentUrlFragmentBinding(Object _bindingComponent, View _root,
      ConstraintLayout clRoot, WebView webview) {
    // The 1 reserves a single observed-field slot, which the subclass fills with the
    // navigate-to-suppliers-payment LiveData.
    super(_bindingComponent, _root, 1);
    this.clRoot = clRoot;
    this.webview = webview;
  }

  /**
   * Lowercase viewmodel here pairs with BR.viewmodel. The subclass stores the model, sets a dirty
   * bit and schedules a rebind, and getViewmodel returns the stored model or null.
   */
  public abstract void setViewmodel(@Nullable SuppliersPaymentViewModel viewmodel);

  @Nullable
  public SuppliersPaymentViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static SuppliersPaymentUrlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component for callers that do not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SuppliersPaymentUrlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All root-taking inflation ends here. With attachToRoot false, a non-null root supplies only
    // layout parameters.
    return ViewDataBinding.<SuppliersPaymentUrlFragmentBinding>inflateInternal(inflater, R.layout.suppliers_payment_url_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SuppliersPaymentUrlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SuppliersPaymentUrlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached and without parent-supplied layout
    // parameters.
    return ViewDataBinding.<SuppliersPaymentUrlFragmentBinding>inflateInternal(inflater, R.layout.suppliers_payment_url_fragment, null, false, component);
  }

  public static SuppliersPaymentUrlFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SuppliersPaymentUrlFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks the binding up by the suppliers_payment_url_fragment layout id, and the cast
    // assumes the view was inflated from that layout.
    return (SuppliersPaymentUrlFragmentBinding)bind(component, view, R.layout.suppliers_payment_url_fragment);
  }
}
