/*
 * Abstract view binding for the ID-entry screen. It holds typed references to six views of the
 * pay_with_id_input_id_fragment layout and the bound PayWithIdInputIdViewModel. Each static
 * inflate and bind overload resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout. When no component is given, DataBindingUtil's default component is used. The
 * concrete subclass these return connects the field, error display and Continue button to the
 * model.
 */
package com.ixvaza.featurePaymentWithId.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.featurePaymentWithId.R;
import com.ixvaza.featurePaymentWithId.ui.inputId.viewModel.PayWithIdInputIdViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PayWithIdInputIdFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextInputLayout idInputLayout;

  @NonNull
  public final TextInputEditText inputDni;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setViewModel runs; the subclass reads it on each binding pass and in every
   * listener, and does nothing when it is null.
   */
  @Bindable
  protected PayWithIdInputIdViewModel mViewModel;

  protected PayWithIdInputIdFragmentBinding(Object _bindingComponent, View _root,
      AppCompatButton buttonContinue, ConstraintLayout clRoot,
      TextInputLayout idInputLayout, TextInputEditText inputDni, TextView textViewDescription,
      Toolbar toolbar) {
    // The 2 is how many observed fields the subclass tracks: the documentInputForm LiveData and
    // the form value inside it.
    super(_bindingComponent, _root, 2);
    this.buttonContinue = buttonContinue;
    this.clRoot = clRoot;
    this.idInputLayout = idInputLayout;
    this.inputDni = inputDni;
    this.textViewDescription = textViewDescription;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind; getViewModel merely
   * returns that field.
   */
  public abstract void setViewModel(@Nullable PayWithIdInputIdViewModel viewModel);

  @Nullable
  public PayWithIdInputIdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PayWithIdInputIdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the overloads without a component, which pass DataBindingUtil's
   * default one.
   */
  @Deprecated
  @NonNull
  public static PayWithIdInputIdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PayWithIdInputIdFragmentBinding>inflateInternal(inflater, R.layout.pay_with_id_input_id_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PayWithIdInputIdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayWithIdInputIdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PayWithIdInputIdFragmentBinding>inflateInternal(inflater, R.layout.pay_with_id_input_id_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated pay_with_id_input_id_fragment layout, since binding
   * is resolved by that layout.
   */
  public static PayWithIdInputIdFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayWithIdInputIdFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PayWithIdInputIdFragmentBinding)bind(component, view, R.layout.pay_with_id_input_id_fragment);
  }
}
