/*
 * Gives typed access to the views of the debit account selection layout and holds its one bound
 * value, the view model. The two buttons let the user choose between the two account types, and
 * the subclass attaches their click handling. Callers get an instance from inflate, which loads
 * R.layout.fragment_payment_additional_data_debit_account, or from bind on a view already inflated
 * from it, and then call setViewModel. The view fields are final and set once in the constructor.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

import support.DebitAccountViewModel;

public abstract class FragmentPaymentAdditionalDataDebitAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCajaAhorro;

  @NonNull
  public final Button btnCuentaCorriente;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the account type chosen by the button clicks; the subclass reads it at click time, so
   * it may be set after the listeners are attached.
   */
  @Bindable
  protected DebitAccountViewModel mViewModel;

  /**
   * The subclass passes these views from its mapped bindings array, and _localFieldCount reserves
   * slots for observed fields; this layout passes 0.
   */
  protected FragmentPaymentAdditionalDataDebitAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCajaAhorro, Button btnCuentaCorriente,
      ConstraintLayout clRoot, Guideline guidelineLeft, Guideline guidelineRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCajaAhorro = btnCajaAhorro;
    this.btnCuentaCorriente = btnCuentaCorriente;
    this.clRoot = clRoot;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the view model, set its dirty bit and request a rebind; getViewModel
   * only returns the stored field.
   */
  public abstract void setViewModel(@Nullable DebitAccountViewModel viewModel);

  @Nullable
  public DebitAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPaymentAdditionalDataDebitAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so no custom adapters need to be supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentAdditionalDataDebitAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout into root and lets attachToRoot decide whether the returned root is
    // added to that parent.
    return ViewDataBinding.<FragmentPaymentAdditionalDataDebitAccountBinding>inflateInternal(inflater, R.layout.fragment_payment_additional_data_debit_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentAdditionalDataDebitAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentAdditionalDataDebitAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<FragmentPaymentAdditionalDataDebitAccountBinding>inflateInternal(inflater, R.layout.fragment_payment_additional_data_debit_account, null, false, component);
  }

  public static FragmentPaymentAdditionalDataDebitAccountBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentAdditionalDataDebitAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPaymentAdditionalDataDebitAccountBinding)bind(component, view, R.layout.fragment_payment_additional_data_debit_account);
  }
}
