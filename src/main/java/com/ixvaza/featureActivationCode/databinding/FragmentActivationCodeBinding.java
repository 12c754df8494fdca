/*
 * Declares the binding for the fragment_activation_code layout. It holds final references to ten
 * of its views and a bindable activation-code view model. Its static factories inflate or bind
 * that layout. The overloads that take no component pass DataBindingUtil's default component to
 * the overloads that take one, and those call ViewDataBinding with
 * R.layout.fragment_activation_code. Attaching a view model is left to implementations of
 * setViewModel, which get access to the protected field.
 */
package com.ixvaza.featureActivationCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.featureActivationCode.R;
import com.ixvaza.featureActivationCode.ui.viewmodel.ActivationCodeViewModel;
import com.ixvaza.viewutils.customviews.ProgressButtonView;

public abstract class FragmentActivationCodeBinding extends ViewDataBinding {
  @NonNull
  public final ProgressButtonView btnGenerateCode;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivReaders;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final AppCompatTextView tvExpirationMessage;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView updateBriefing;

  @NonNull
  public final AppCompatTextView updateTitle;

  /**
   * Null until an implementation of setViewModel assigns it. getViewModel returns it unchanged, so
   * it may be null.
   */
  @Bindable
  protected ActivationCodeViewModel mViewModel;

  protected FragmentActivationCodeBinding(Object _bindingComponent, View _root,
      ProgressButtonView btnGenerateCode, CardView cardView, ConstraintLayout clContent,
      AppCompatImageView ivReaders, AppCompatTextView tvCode, AppCompatTextView tvExpirationMessage,
      AppCompatTextView tvSubtitle, AppCompatTextView tvTitle, AppCompatTextView updateBriefing,
      AppCompatTextView updateTitle) {
    // The final argument is the count of observable local fields. Zero means this binding
    // registers no field listeners, so view-model changes only reach the views through explicit
    // rebinds.
    super(_bindingComponent, _root, 0);
    this.btnGenerateCode = btnGenerateCode;
    this.cardView = cardView;
    this.clContent = clContent;
    this.ivReaders = ivReaders;
    this.tvCode = tvCode;
    this.tvExpirationMessage = tvExpirationMessage;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.updateBriefing = updateBriefing;
    this.updateTitle = updateTitle;
  }

  public abstract void setViewModel(@Nullable ActivationCodeViewModel viewModel);

  @Nullable
  public ActivationCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentActivationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the returned root view is detached and gets no layout
    // params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false gives a standalone tree that the caller must add to a
    // hierarchy.
    return ViewDataBinding.<FragmentActivationCodeBinding>inflateInternal(inflater, R.layout.fragment_activation_code, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentActivationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true and a non-null root, the inflated view is added to root as part of
    // inflation.
    return ViewDataBinding.<FragmentActivationCodeBinding>inflateInternal(inflater, R.layout.fragment_activation_code, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentActivationCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivationCodeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The library returns the base ViewDataBinding type, so the result is cast. This relies on the
    // view having been inflated from fragment_activation_code.
    return (FragmentActivationCodeBinding)bind(bindingComponent, view, R.layout.fragment_activation_code);
  }
}
