/*
 * Declares the binding for an installment row that shows interest: a root layout, text views for
 * the name, earning and total price, and a view used as the click target, plus the bindable
 * Installment. All the inflate and bind overloads go to the installments_w_interest_item layout
 * through ViewDataBinding and DataBindingUtil, so the framework chooses and builds the concrete
 * binding. Subclasses must implement setInstallment, which stores the row's data and schedules a
 * rebind.
 */
package com.ixvaza.payments.additionaldata.installmentsImplementation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.payments.additionaldata.installmentsImplementation.R;
import com.ixvaza.payments.services.transaction.start.model.Installment;

public abstract class InstallmentsWInterestItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;
  @NonNull
  public final TextView tvInstallmentEarning;
  @NonNull
  public final TextView tvInstallmentName;
  @NonNull
  public final TextView tvInstallmentTotalPrice;
  @NonNull
  public final View viewLayoutClick;
  @Bindable
  protected Installment mInstallment;
  protected InstallmentsWInterestItemBinding(Object _bindingComponent, View _root,
      ConstraintLayout clRoot, TextView tvInstallmentEarning,
      TextView tvInstallmentName, TextView tvInstallmentTotalPrice, View viewLayoutClick) {
    // The final 0 means this binding observes no local fields, which is why the implementation's
    // onFieldChange always returns false.
    super(_bindingComponent, _root, 0);
    this.clRoot = clRoot;
    this.tvInstallmentEarning = tvInstallmentEarning;
    this.tvInstallmentName = tvInstallmentName;
    this.tvInstallmentTotalPrice = tvInstallmentTotalPrice;
    this.viewLayoutClick = viewLayoutClick;
  }
  public abstract void setInstallment(@Nullable Installment installment);
  @Nullable
  public Installment getInstallment() {
    return mInstallment;
  }
  @NonNull
  public static InstallmentsWInterestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads that take no component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static InstallmentsWInterestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters, and the caller adds the
    // returned view itself.
    return (InstallmentsWInterestItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.installments_w_interest_item, root, attachToRoot, component);
  }
  @NonNull
  public static InstallmentsWInterestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static InstallmentsWInterestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the row is inflated detached and without layout parameters from a
    // parent.
    return (InstallmentsWInterestItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.installments_w_interest_item, null, false, component);
  }
  public static InstallmentsWInterestItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static InstallmentsWInterestItemBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps a view that is already inflated; the view must come from
    // installments_w_interest_item for the cast to hold.
    return (InstallmentsWInterestItemBinding)bind(component, view, R.layout.installments_w_interest_item);
  }
}
