/*
 * Gives typed access to the signature fragment layout. The layout has amount, installments and
 * disclaimer text views, a SignatureView with a background view, clearSignatureImageView and a
 * continue button, all under a root ConstraintLayout. The binding also holds one bindable
 * SignatureViewModel. The subclass implements setViewModel, while getViewModel just returns the
 * stored field. The factories mirror the activity binding: they pass R.layout.signature_fragment
 * to inflateInternal or bind and fall back to the default component when none is given.
 */
package com.ixvaza.payments.additionaldata.signatureImplementation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.payments.additionaldata.signatureImplementation.R;
import com.ixvaza.payments.additionaldata.signatureImplementation.viewmodel.SignatureViewModel;
import com.ixvaza.view.signatureview.SignatureView;

public abstract class SignatureFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView amountTV;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Despite its name this field is typed AppCompatTextView, so code must treat it as a text view,
   * not an image view.
   */
  @NonNull
  public final AppCompatTextView clearSignatureImageView;

  @NonNull
  public final AppCompatButton continueBtn;

  @NonNull
  public final AppCompatTextView installmentsTV;

  @NonNull
  public final View signatureBackground;

  @NonNull
  public final SignatureView signatureView;

  @NonNull
  public final AppCompatTextView tvSignatureDisclaimer;

  /**
   * Stays null until the subclass's setViewModel stores a model, so callers of getViewModel must
   * handle null.
   */
  @Bindable
  protected SignatureViewModel mViewModel;

  protected SignatureFragmentBinding(Object _bindingComponent, View _root,
      AppCompatTextView amountTV, ConstraintLayout clRoot,
      AppCompatTextView clearSignatureImageView, AppCompatButton continueBtn,
      AppCompatTextView installmentsTV, View signatureBackground, SignatureView signatureView,
      AppCompatTextView tvSignatureDisclaimer) {
    // The 1 reserves one observed local field in the base binding, unlike the 0 used by the
    // activity binding.
    super(_bindingComponent, _root, 1);
    this.amountTV = amountTV;
    this.clRoot = clRoot;
    this.clearSignatureImageView = clearSignatureImageView;
    this.continueBtn = continueBtn;
    this.installmentsTV = installmentsTV;
    this.signatureBackground = signatureBackground;
    this.signatureView = signatureView;
    this.tvSignatureDisclaimer = tvSignatureDisclaimer;
  }

  /**
   * Abstract, so the concrete binding decides how a new model is stored and pushed to the views;
   * getViewModel only reads mViewModel.
   */
  public abstract void setViewModel(@Nullable SignatureViewModel viewModel);

  @Nullable
  public SignatureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SignatureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static SignatureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignatureFragmentBinding>inflateInternal(inflater, R.layout.signature_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SignatureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static SignatureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent and attachToRoot false, so the returned
    // root view is not attached to any container.
    return ViewDataBinding.<SignatureFragmentBinding>inflateInternal(inflater, R.layout.signature_fragment, null, false, component);
  }

  @NonNull
  public static SignatureFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @NonNull
  @Deprecated
  public static SignatureFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a signature_fragment layout; the cast assumes the binding found
    // for that layout id is this type.
    return (SignatureFragmentBinding)bind(component, view, R.layout.signature_fragment);
  }
}
