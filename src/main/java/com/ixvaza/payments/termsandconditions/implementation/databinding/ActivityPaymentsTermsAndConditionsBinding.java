/*
 * Holds typed references to the views of the terms-and-conditions activity layout, plus the bound
 * view model, and provides static factories that inflate or bind that layout. The concrete
 * subclass supplies setViewModel and the binding logic. Every factory routes through
 * ViewDataBinding with the layout id, so callers get an instance of that subclass without naming
 * it. The overloads without a component use the default binding component.
 */
package com.ixvaza.payments.termsandconditions.implementation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.payments.termsandconditions.implementation.R;
import com.ixvaza.payments.termsandconditions.implementation.ui.viewmodel.TermsAndConditionsViewModel;

public abstract class ActivityPaymentsTermsAndConditionsBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final ConstraintLayout clButtons;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar webViewLoadingBar;

  /**
   * Written only by the subclass setter, so getViewModel returns null until setViewModel has been
   * called.
   */
  @Bindable
  protected TermsAndConditionsViewModel mViewModel;

  protected ActivityPaymentsTermsAndConditionsBinding(Object _bindingComponent, View _root,
      Button acceptButton, ConstraintLayout clButtons, Button rejectButton,
      ConstraintLayout root, WebView webView, ProgressBar webViewLoadingBar) {
    // The 1 is the number of observable fields this binding can listen to; the subclass registers
    // the view model's terms LiveData as local field 0.
    super(_bindingComponent, _root, 1);
    this.acceptButton = acceptButton;
    this.clButtons = clButtons;
    this.rejectButton = rejectButton;
    this.root = root;
    this.webView = webView;
    this.webViewLoadingBar = webViewLoadingBar;
  }

  /**
   * Implementations must store the model and schedule a rebind so the button labels follow the new
   * model.
   */
  public abstract void setViewModel(@Nullable TermsAndConditionsViewModel viewModel);

  @Nullable
  public TermsAndConditionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPaymentsTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentsTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return ViewDataBinding.<ActivityPaymentsTermsAndConditionsBinding>inflateInternal(inflater, R.layout.activity_payments_terms_and_conditions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentsTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentsTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityPaymentsTermsAndConditionsBinding>inflateInternal(inflater, R.layout.activity_payments_terms_and_conditions, null, false, component);
  }

  @NonNull
  public static ActivityPaymentsTermsAndConditionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentsTermsAndConditionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this same layout, since the binding is looked up and cast for
    // that layout id.
    return (ActivityPaymentsTermsAndConditionsBinding)bind(component, view, R.layout.activity_payments_terms_and_conditions);
  }
}
