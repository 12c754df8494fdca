/*
 * Declares the abstract binding for the company service bill item layout. It holds that layout's
 * seven TextViews and the BillToPay model bound to them. Each inflate and bind factory passes
 * R.layout.company_service_bill_item_layout to the data-binding library, which returns the
 * concrete subclass. The overloads without a component argument use DataBindingUtil's default
 * component. Subclasses implement setBillToPay to store the model and schedule a rebind.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;
import com.model.ixvaza.mitaVan.model.BillToPay;

public abstract class CompanyServiceBillItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBillAmount;

  @NonNull
  public final TextView tvBillFee;

  @NonNull
  public final TextView tvBillNumber;

  @NonNull
  public final TextView tvBillTotal;

  @NonNull
  public final TextView tvClientFee;

  @NonNull
  public final TextView tvEmissionDate;

  @Bindable
  protected BillToPay mBillToPay;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; each view is stored
   * once here and is final afterwards.
   */
  protected CompanyServiceBillItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAmount, TextView tvBillAmount, TextView tvBillFee,
      TextView tvBillNumber, TextView tvBillTotal, TextView tvClientFee, TextView tvEmissionDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvBillAmount = tvBillAmount;
    this.tvBillFee = tvBillFee;
    this.tvBillNumber = tvBillNumber;
    this.tvBillTotal = tvBillTotal;
    this.tvClientFee = tvClientFee;
    this.tvEmissionDate = tvEmissionDate;
  }

  public abstract void setBillToPay(@Nullable BillToPay billToPay);

  @Nullable
  public BillToPay getBillToPay() {
    return mBillToPay;
  }

  @NonNull
  public static CompanyServiceBillItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompanyServiceBillItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null.
    return ViewDataBinding.<CompanyServiceBillItemLayoutBinding>inflateInternal(inflater, R.layout.company_service_bill_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CompanyServiceBillItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompanyServiceBillItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<CompanyServiceBillItemLayoutBinding>inflateInternal(inflater, R.layout.company_service_bill_item_layout, null, false, component);
  }

  @NonNull
  public static CompanyServiceBillItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompanyServiceBillItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that has already been inflated from this layout instead of inflating a new one.
    return (CompanyServiceBillItemLayoutBinding)bind(component, view, R.layout.company_service_bill_item_layout);
  }
}
