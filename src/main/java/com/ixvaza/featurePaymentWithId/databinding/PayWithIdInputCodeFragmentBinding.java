/*
 * Abstract view binding for the input-code screen. It holds typed references to six views of the
 * pay_with_id_input_code_fragment layout and the bound PayWithIdInputCodeViewModel. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout. When the caller gives no component, DataBindingUtil's default component is passed.
 * The concrete subclass they return does the actual wiring between views and model.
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
import com.ixvaza.featurePaymentWithId.ui.inputCode.viewModel.PayWithIdInputCodeViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PayWithIdInputCodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextInputLayout codeInputLayout;

  @NonNull
  public final TextInputEditText inputCode;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setViewModel is called; the subclass reads it on every binding pass and in each
   * listener, and skips its work when it is null.
   */
  @Bindable
  protected PayWithIdInputCodeViewModel mViewModel;

  protected PayWithIdInputCodeFragmentBinding(Object _bindingComponent, View _root,
      AppCompatButton buttonContinue, ConstraintLayout clRoot,
      TextInputLayout codeInputLayout, TextInputEditText inputCode, TextView textViewDescription,
      Toolbar toolbar) {
    // The 2 is the number of observed fields the subclass tracks: the form LiveData and the form
    // value it currently holds.
    super(_bindingComponent, _root, 2);
    this.buttonContinue = buttonContinue;
    this.clRoot = clRoot;
    this.codeInputLayout = codeInputLayout;
    this.inputCode = inputCode;
    this.textViewDescription = textViewDescription;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind; getViewModel only
   * reads the stored field.
   */
  public abstract void setViewModel(@Nullable PayWithIdInputCodeViewModel viewModel);

  @Nullable
  public PayWithIdInputCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PayWithIdInputCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the overloads without a component, which pass DataBindingUtil's
   * default one.
   */
  @Deprecated
  @NonNull
  public static PayWithIdInputCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PayWithIdInputCodeFragmentBinding>inflateInternal(inflater, R.layout.pay_with_id_input_code_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PayWithIdInputCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayWithIdInputCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PayWithIdInputCodeFragmentBinding>inflateInternal(inflater, R.layout.pay_with_id_input_code_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated pay_with_id_input_code_fragment layout, since binding
   * is looked up by that layout.
   */
  public static PayWithIdInputCodeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayWithIdInputCodeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PayWithIdInputCodeFragmentBinding)bind(component, view, R.layout.pay_with_id_input_code_fragment);
  }
}
