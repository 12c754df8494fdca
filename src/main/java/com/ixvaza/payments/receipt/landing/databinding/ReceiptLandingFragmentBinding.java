/*
 * Declares the typed view holder for the receipt_landing_fragment layout, exposing eleven views
 * and one bindable ReceiptLandingViewModel. Callers get an instance through inflate or bind, which
 * resolve the layout through ViewDataBinding. They then hand it a view model with setViewModel;
 * the subclass stores that model in mViewModel, which getViewModel reads back.
 */
package com.ixvaza.payments.receipt.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvaza.payments.receipt.landing.R;
import com.ixvaza.payments.receipt.landing.viewmodel.ReceiptLandingViewModel;

public abstract class ReceiptLandingFragmentBinding extends ViewDataBinding {
  /**
   * Once the binding has run, a click on this button calls the view model's continueRequested.
   */
  @NonNull
  public final Button bNext;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineStatusBar;

  @NonNull
  public final AppCompatImageView headerBackground;

  @NonNull
  public final AppCompatImageView iSuccess;

  @NonNull
  public final RecyclerView sharingMethodsList;

  @NonNull
  public final LottieAnimationView startAnimation;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Null until setViewModel is called; the click handler reads it at click time rather than at
   * bind time.
   */
  @Bindable
  protected ReceiptLandingViewModel mViewModel;

  protected ReceiptLandingFragmentBinding(Object _bindingComponent, View _root, Button bNext,
      ConstraintLayout clRoot, Guideline guideline, Guideline guidelineStatusBar,
      AppCompatImageView headerBackground, AppCompatImageView iSuccess,
      RecyclerView sharingMethodsList, LottieAnimationView startAnimation, TextView title,
      TextView tvDescription, TextView tvTotalAmount) {
    // 0 local fields means no observable view model fields are tracked, so changes inside the view
    // model do not trigger rebinds.
    super(_bindingComponent, _root, 0);
    this.bNext = bNext;
    this.clRoot = clRoot;
    this.guideline = guideline;
    this.guidelineStatusBar = guidelineStatusBar;
    this.headerBackground = headerBackground;
    this.iSuccess = iSuccess;
    this.sharingMethodsList = sharingMethodsList;
    this.startAnimation = startAnimation;
    this.title = title;
    this.tvDescription = tvDescription;
    this.tvTotalAmount = tvTotalAmount;
  }

  /**
   * The concrete binding stores the model, flags it dirty and schedules a rebind; null is allowed
   * and makes clicks do nothing.
   */
  public abstract void setViewModel(@Nullable ReceiptLandingViewModel viewModel);

  @Nullable
  public ReceiptLandingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ReceiptLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiptLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the layout by id and returns the binding created for it; whether the view joins
    // root follows attachToRoot.
    return ViewDataBinding.<ReceiptLandingFragmentBinding>inflateInternal(inflater, R.layout.receipt_landing_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ReceiptLandingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiptLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to add the root view.
    return ViewDataBinding.<ReceiptLandingFragmentBinding>inflateInternal(inflater, R.layout.receipt_landing_fragment, null, false, component);
  }

  public static ReceiptLandingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiptLandingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a receipt_landing_fragment layout.
    return (ReceiptLandingFragmentBinding)bind(component, view, R.layout.receipt_landing_fragment);
  }
}
