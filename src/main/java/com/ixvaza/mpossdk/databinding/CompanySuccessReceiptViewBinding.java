/*
 * Abstract data-binding class for the receipt layout, exposing its container, icon, three balance
 * texts, balance rectangle and an included receipt-state binding. The subclass supplies
 * setViewmodel. Each inflate and bind overload ends in ViewDataBinding with this layout's id,
 * using the default component when none is given.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

import o.PaymentReceiptViewModel;

public abstract class CompanySuccessReceiptViewBinding extends ViewDataBinding {
    public final ConstraintLayout clContainer;
    public final ImageView ivCompanyIcon;
    /**
     * Written by the subclass's setViewmodel and read back through getViewmodel.
     */
    @Bindable
    protected PaymentReceiptViewModel mViewmodel;
    public final TextView tvRechargeBalanceAmount;
    public final TextView tvRechargeBalanceAmountLabel;
    public final TextView tvRechargestartingBalanceAmount;
    public final ConstraintLayout vBalanceRectagle;
    /**
     * Binding for an included layout, so its own children are reached through it.
     */
    public final ReceiptStateViewBinding vReceiptRectagle;

    public abstract void setViewmodel(PaymentReceiptViewModel viewmodel);

    protected CompanySuccessReceiptViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clContainer, ImageView ivCompanyIcon, TextView tvRechargeBalanceAmount, TextView tvRechargeBalanceAmountLabel, TextView tvRechargestartingBalanceAmount, ConstraintLayout vBalanceRectagle, ReceiptStateViewBinding vReceiptRectagle) {
        // _localFieldCount tells the superclass how many observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.clContainer = clContainer;
        this.ivCompanyIcon = ivCompanyIcon;
        this.tvRechargeBalanceAmount = tvRechargeBalanceAmount;
        this.tvRechargeBalanceAmountLabel = tvRechargeBalanceAmountLabel;
        this.tvRechargestartingBalanceAmount = tvRechargestartingBalanceAmount;
        this.vBalanceRectagle = vBalanceRectagle;
        this.vReceiptRectagle = vReceiptRectagle;
    }

    public PaymentReceiptViewModel getViewmodel() {
        return this.mViewmodel;
    }

    public static CompanySuccessReceiptViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CompanySuccessReceiptViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the layout id mapping to this binding class; any other mapping fails
        // with ClassCastException.
        return (CompanySuccessReceiptViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.company_success_receipt_view, root, attachToRoot, component);
    }

    public static CompanySuccessReceiptViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CompanySuccessReceiptViewBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and does not attach.
        return (CompanySuccessReceiptViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.company_success_receipt_view, null, false, component);
    }

    public static CompanySuccessReceiptViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CompanySuccessReceiptViewBinding bind(View view, Object component) {
        // The superclass bind checks the view against this layout id before creating the binding.
        return (CompanySuccessReceiptViewBinding) bind(component, view, R.layout.company_success_receipt_view);
    }
}
