/*
 * Data binding base for the payment_toolbar layout. It exposes the back button, title and toolbar
 * container, and holds three bindable variables: title text, title color and a back-click
 * callback. The getters read the protected fields, but the setters are abstract, so a concrete
 * subclass must store each value and update the views. Every inflate and bind overload ends in a
 * ViewDataBinding call keyed by R.layout.payment_toolbar, passing DataBindingUtil's default
 * component when the caller gives none.
 */
package com.ixvaza.commonresources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.commonresources.R;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public abstract class PaymentToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  @Bindable
  protected String mToolbarTitle;

  @Bindable
  protected Integer mTitleColor;

  /**
   * A Kotlin function with no arguments that returns Unit. Null is allowed here, as the setter's
   * annotation shows.
   */
  @Bindable
  protected Function0<Unit> mBackOnClick;

  protected PaymentToolbarBinding(Object _bindingComponent, View _root,
      AppCompatImageButton backButton, AppCompatTextView title, ConstraintLayout toolbar) {
    // The final argument tells ViewDataBinding that this binding tracks no observable local
    // fields.
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setToolbarTitle(@Nullable String toolbarTitle);

  @Nullable
  public String getToolbarTitle() {
    return mToolbarTitle;
  }

  public abstract void setTitleColor(@Nullable Integer titleColor);

  @Nullable
  public Integer getTitleColor() {
    return mTitleColor;
  }

  public abstract void setBackOnClick(
      @Nullable Function0<Unit> backOnClick);

  @Nullable
  public Function0<Unit> getBackOnClick() {
    return mBackOnClick;
  }

  @NonNull
  public static PaymentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component in place of the caller-supplied one taken by the
    // deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentToolbarBinding>inflateInternal(inflater, R.layout.payment_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no root and no attach, so the inflated view has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentToolbarBinding>inflateInternal(inflater, R.layout.payment_toolbar, null, false, component);
  }

  public static PaymentToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with the layout id and casts the result, so a
    // binding of any other class raises ClassCastException.
    return (PaymentToolbarBinding)bind(component, view, R.layout.payment_toolbar);
  }
}
