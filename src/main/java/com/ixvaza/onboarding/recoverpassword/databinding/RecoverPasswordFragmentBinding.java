/*
 * Base binding for the recover_password_fragment layout. It exposes the root layout, the email
 * input with its TextInputLayout, the send button and the prompt text as final fields, and it
 * holds a RecoverPasswordViewModel that a subclass sets. The static inflate and bind overloads
 * mirror each other. The component-less ones pass the default DataBindingUtil component on to
 * inflateInternal or bind.
 */
package com.ixvaza.onboarding.recoverpassword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.onboarding.recoverpassword.R;
import com.ixvaza.onboarding.recoverpassword.viewmodel.RecoverPasswordViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RecoverPasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextInputEditText editTextEmail;

  @NonNull
  public final TextInputLayout materialEditTextEmailLayout;

  @NonNull
  public final AppCompatButton sendEmail;

  @NonNull
  public final TextView textInsertMail;

  @Bindable
  protected RecoverPasswordViewModel mViewModel;

  protected RecoverPasswordFragmentBinding(Object _bindingComponent, View _root,
      ConstraintLayout clRoot, TextInputEditText editTextEmail,
      TextInputLayout materialEditTextEmailLayout, AppCompatButton sendEmail,
      TextView textInsertMail) {
    // The 2 is the number of observable local fields a subclass can watch.
    super(_bindingComponent, _root, 2);
    this.clRoot = clRoot;
    this.editTextEmail = editTextEmail;
    this.materialEditTextEmailLayout = materialEditTextEmailLayout;
    this.sendEmail = sendEmail;
    this.textInsertMail = textInsertMail;
  }

  /**
   * Each subclass decides how a new model is stored and rebound; the parameter may be null.
   */
  public abstract void setViewModel(@Nullable RecoverPasswordViewModel viewModel);

  @Nullable
  public RecoverPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecoverPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecoverPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecoverPasswordFragmentBinding>inflateInternal(inflater, R.layout.recover_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RecoverPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecoverPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<RecoverPasswordFragmentBinding>inflateInternal(inflater, R.layout.recover_password_fragment, null, false, component);
  }

  public static RecoverPasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecoverPasswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is recover_password_fragment.
    return (RecoverPasswordFragmentBinding)bind(component, view, R.layout.recover_password_fragment);
  }
}
