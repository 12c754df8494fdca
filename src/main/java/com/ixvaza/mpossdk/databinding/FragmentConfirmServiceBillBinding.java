/*
 * Gives typed access to the views of the service bill confirmation layout and holds the
 * BillPaymentViewModel bound to it. An instance comes from one of the static inflate or bind
 * factories, all of which use R.layout.fragment_confirm_service_bill. The model is then passed in
 * through setViewmodel, which a subclass implements. Most fields are TextViews holding either a
 * label or its value; the screen also has a progress button, an app bar, a toolbar and a
 * ConstraintLayout container.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;
import com.ixvaza.viewutils.customviews.ProgressButtonView;
import com.google.android.material.appbar.AppBarLayout;

import o.BillPaymentViewModel;

/**
 * Abstract: a subclass supplies the rebinding logic and the body of setViewmodel.
 */
public abstract class FragmentConfirmServiceBillBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The only ProgressButtonView in this layout, exposed so callers can attach behaviour or change
   * its state.
   */
  @NonNull
  public final ProgressButtonView btnPendingReceiptConfirmationConfirmPayment;

  /**
   * Exposed as a field, so this ConstraintLayout is a view with an id inside the inflated tree.
   */
  @NonNull
  public final ConstraintLayout clRootPendingReceiptsConfirmation;

  @NonNull
  public final TextView pendingReceiptConfirmationCompany;

  @NonNull
  public final TextView pendingReceiptConfirmationCompanyTitle;

  @NonNull
  public final TextView pendingReceiptConfirmationCustomerComission;

  @NonNull
  public final TextView pendingReceiptConfirmationCustomerComissionTitle;

  @NonNull
  public final TextView pendingReceiptConfirmationDescription;

  @NonNull
  public final TextView pendingReceiptConfirmationEmission;

  @NonNull
  public final TextView pendingReceiptConfirmationEmissionTitle;

  @NonNull
  public final TextView pendingReceiptConfirmationExpiration;

  @NonNull
  public final TextView pendingReceiptConfirmationExpirationTitle;

  @NonNull
  public final TextView pendingReceiptConfirmationGrossAmount;

  @NonNull
  public final TextView pendingReceiptConfirmationGrossAmountTitle;

  @NonNull
  public final TextView pendingReceiptConfirmationNetAmountToPay;

  @NonNull
  public final TextView pendingReceiptConfirmationNetAmountToPayTitle;

  @NonNull
  public final TextView pendingReceiptConfirmationReceipt;

  @NonNull
  public final TextView pendingReceiptConfirmationReceiptTitle;

  @NonNull
  public final TextView pendingReceiptConfirmationService;

  @NonNull
  public final TextView pendingReceiptConfirmationServiceTitle;

  @NonNull
  public final TextView pendingReceiptConfirmationSupplyNumber;

  @NonNull
  public final TextView pendingReceiptConfirmationSupplyNumberTitle;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected BillPaymentViewModel mViewmodel;

  /**
   * Each view argument must be passed in exactly this parameter order, because every one is stored
   * in the field of the same name. A swap between two TextViews would still compile and would
   * silently bind the wrong view.
   */
  protected FragmentConfirmServiceBillBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout,
      ProgressButtonView btnPendingReceiptConfirmationConfirmPayment,
      ConstraintLayout clRootPendingReceiptsConfirmation, TextView pendingReceiptConfirmationCompany,
      TextView pendingReceiptConfirmationCompanyTitle,
      TextView pendingReceiptConfirmationCustomerComission,
      TextView pendingReceiptConfirmationCustomerComissionTitle,
      TextView pendingReceiptConfirmationDescription,
      TextView pendingReceiptConfirmationEmission,
      TextView pendingReceiptConfirmationEmissionTitle,
      TextView pendingReceiptConfirmationExpiration,
      TextView pendingReceiptConfirmationExpirationTitle,
      TextView pendingReceiptConfirmationGrossAmount,
      TextView pendingReceiptConfirmationGrossAmountTitle,
      TextView pendingReceiptConfirmationNetAmountToPay,
      TextView pendingReceiptConfirmationNetAmountToPayTitle,
      TextView pendingReceiptConfirmationReceipt, TextView pendingReceiptConfirmationReceiptTitle,
      TextView pendingReceiptConfirmationService, TextView pendingReceiptConfirmationServiceTitle,
      TextView pendingReceiptConfirmationSupplyNumber,
      TextView pendingReceiptConfirmationSupplyNumberTitle, Toolbar toolbar) {
    // The base class must be set up before the fields are assigned. _localFieldCount sets how many
    // observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnPendingReceiptConfirmationConfirmPayment = btnPendingReceiptConfirmationConfirmPayment;
    this.clRootPendingReceiptsConfirmation = clRootPendingReceiptsConfirmation;
    this.pendingReceiptConfirmationCompany = pendingReceiptConfirmationCompany;
    this.pendingReceiptConfirmationCompanyTitle = pendingReceiptConfirmationCompanyTitle;
    this.pendingReceiptConfirmationCustomerComission = pendingReceiptConfirmationCustomerComission;
    this.pendingReceiptConfirmationCustomerComissionTitle = pendingReceiptConfirmationCustomerComissionTitle;
    this.pendingReceiptConfirmationDescription = pendingReceiptConfirmationDescription;
    this.pendingReceiptConfirmationEmission = pendingReceiptConfirmationEmission;
    this.pendingReceiptConfirmationEmissionTitle = pendingReceiptConfirmationEmissionTitle;
    this.pendingReceiptConfirmationExpiration = pendingReceiptConfirmationExpiration;
    this.pendingReceiptConfirmationExpirationTitle = pendingReceiptConfirmationExpirationTitle;
    this.pendingReceiptConfirmationGrossAmount = pendingReceiptConfirmationGrossAmount;
    this.pendingReceiptConfirmationGrossAmountTitle = pendingReceiptConfirmationGrossAmountTitle;
    this.pendingReceiptConfirmationNetAmountToPay = pendingReceiptConfirmationNetAmountToPay;
    this.pendingReceiptConfirmationNetAmountToPayTitle = pendingReceiptConfirmationNetAmountToPayTitle;
    this.pendingReceiptConfirmationReceipt = pendingReceiptConfirmationReceipt;
    this.pendingReceiptConfirmationReceiptTitle = pendingReceiptConfirmationReceiptTitle;
    this.pendingReceiptConfirmationService = pendingReceiptConfirmationService;
    this.pendingReceiptConfirmationServiceTitle = pendingReceiptConfirmationServiceTitle;
    this.pendingReceiptConfirmationSupplyNumber = pendingReceiptConfirmationSupplyNumber;
    this.pendingReceiptConfirmationSupplyNumberTitle = pendingReceiptConfirmationSupplyNumberTitle;
    this.toolbar = toolbar;
  }

  /**
   * Left abstract so the implementation can flag the change and request a rebind after storing the
   * model.
   */
  public abstract void setViewmodel(@Nullable BillPaymentViewModel viewmodel);

  @Nullable
  public BillPaymentViewModel getViewmodel() {
    // Returns null until setViewmodel has been called with a model.
    return mViewmodel;
  }

  @NonNull
  public static FragmentConfirmServiceBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it behaves like the four-argument form with no custom
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmServiceBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the tree comes back
    // unattached.
    return ViewDataBinding.<FragmentConfirmServiceBillBinding>inflateInternal(inflater, R.layout.fragment_confirm_service_bill, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfirmServiceBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, like the two-argument form below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmServiceBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no container layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<FragmentConfirmServiceBillBinding>inflateInternal(inflater, R.layout.fragment_confirm_service_bill, null, false, component);
  }

  public static FragmentConfirmServiceBillBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfirmServiceBillBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_confirm_service_bill.
    return (FragmentConfirmServiceBillBinding)bind(component, view, R.layout.fragment_confirm_service_bill);
  }
}
