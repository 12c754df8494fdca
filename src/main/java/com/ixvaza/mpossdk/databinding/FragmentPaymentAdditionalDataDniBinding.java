/*
 * Gives typed access to the views of the DNI entry layout and holds its one bound value, the view
 * model. The layout has an icon, title, hint, a text input for the DNI and a continue button, held
 * between two guidelines. Callers get an instance from inflate, which loads
 * R.layout.fragment_payment_additional_data_dni, or from bind on a view already inflated from it,
 * then call setViewModel so the subclass can bind it. The view fields are final and set once in
 * the constructor, so each keeps pointing to the same view while the binding lives.
 */
package com.ixvaza.mpossdk.databinding;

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

import com.ixvaza.mpossdk.R;
import com.google.android.material.textfield.TextInputEditText;

import payment.PaymentAdditionalDataDniViewModel;

public abstract class FragmentPaymentAdditionalDataDniBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextInputEditText etDni;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bound value for the DNI layout; whether it reaches the views depends on the subclass's binding
   * pass.
   */
  @Bindable
  protected PaymentAdditionalDataDniViewModel mViewModel;

  /**
   * The subclass passes these views from its mapped bindings array, and _localFieldCount tells the
   * base class how many observable slots to reserve.
   */
  protected FragmentPaymentAdditionalDataDniBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, Button continueButton,
      TextInputEditText etDni, Guideline guidelineLeft, Guideline guidelineRight,
      AppCompatImageView ivIcon, TextView tvHint, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.continueButton = continueButton;
    this.etDni = etDni;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivIcon = ivIcon;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the view model and request a rebind; getViewModel only returns the
   * stored field.
   */
  public abstract void setViewModel(@Nullable PaymentAdditionalDataDniViewModel viewModel);

  @Nullable
  public PaymentAdditionalDataDniViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPaymentAdditionalDataDniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so layouts without custom adapters need no component
    // argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentAdditionalDataDniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root and lets attachToRoot decide whether the returned root view is
    // added to that parent.
    return ViewDataBinding.<FragmentPaymentAdditionalDataDniBinding>inflateInternal(inflater, R.layout.fragment_payment_additional_data_dni, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentAdditionalDataDniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentAdditionalDataDniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent until the
    // caller adds it.
    return ViewDataBinding.<FragmentPaymentAdditionalDataDniBinding>inflateInternal(inflater, R.layout.fragment_payment_additional_data_dni, null, false, component);
  }

  public static FragmentPaymentAdditionalDataDniBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentAdditionalDataDniBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from the DNI layout, since bind looks the binding up by that
    // layout id.
    return (FragmentPaymentAdditionalDataDniBinding)bind(component, view, R.layout.fragment_payment_additional_data_dni);
  }
}
