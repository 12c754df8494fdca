/*
 * Declares the typed view fields and the inflate and bind entry points for the
 * success_summary_details_bottom_sheet data-binding layout, while a concrete subclass supplies
 * setViewmodel. The inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal with the layout id. bind follows the same pattern through
 * ViewDataBinding's static bind. The SuccessPaymentHolder view model is kept in mViewmodel for the
 * layout's binding expressions.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

import o.SuccessPaymentHolder;

/**
 * Abstract because setViewmodel and the binding logic come from a subclass that the data binding
 * runtime selects for this layout.
 */
public abstract class SuccessSummaryDetailsBottomSheetBinding extends ViewDataBinding {
    public final TextView tvBalanceResult;
    public final TextView tvBalanceResultLabel;
    public final TextView tvFee;
    public final TextView tvFeeLabel;
    public final TextView tvInitialBalance;
    public final TextView tvInitialBalanceLabel;
    public final TextView tvPaymentAmount;
    public final TextView tvPaymentAmountLabel;
    public final TextView tvTitle;
    public final View vSeparator;
    @Bindable
    protected SuccessPaymentHolder mViewmodel;

    public abstract void setViewmodel(SuccessPaymentHolder viewmodel);

    /**
     * Returns mViewmodel as last stored by the subclass's setViewmodel.
     */
    public SuccessPaymentHolder getViewmodel() {
        return this.mViewmodel;
    }

    protected SuccessSummaryDetailsBottomSheetBinding(Object component, View view, int localFieldCount, TextView tvBalanceResult, TextView tvBalanceResultLabel, TextView tvFee, TextView tvFeeLabel, TextView tvInitialBalance, TextView tvInitialBalanceLabel, TextView tvPaymentAmount, TextView tvPaymentAmountLabel, TextView tvTitle, View vSeparator) {
        // localFieldCount is passed straight to ViewDataBinding, which uses it for the observed
        // local fields.
        super(component, view, localFieldCount);
        this.tvBalanceResult = tvBalanceResult;
        this.tvBalanceResultLabel = tvBalanceResultLabel;
        this.tvFee = tvFee;
        this.tvFeeLabel = tvFeeLabel;
        this.tvInitialBalance = tvInitialBalance;
        this.tvInitialBalanceLabel = tvInitialBalanceLabel;
        this.tvPaymentAmount = tvPaymentAmount;
        this.tvPaymentAmountLabel = tvPaymentAmountLabel;
        this.tvTitle = tvTitle;
        this.vSeparator = vSeparator;
    }

    public static SuccessSummaryDetailsBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SuccessSummaryDetailsBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // The cast relies on this layout id being mapped to this binding type.
        return (SuccessSummaryDetailsBottomSheetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.success_summary_details_bottom_sheet, viewGroup, attachToParent, component);
    }

    public static SuccessSummaryDetailsBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SuccessSummaryDetailsBottomSheetBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Uses a null parent and no attach, so the caller adds the root view itself.
        return (SuccessSummaryDetailsBottomSheetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.success_summary_details_bottom_sheet, null, false, component);
    }

    public static SuccessSummaryDetailsBottomSheetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SuccessSummaryDetailsBottomSheetBinding bind(View view, Object component) {
        // Resolves the binding for an existing view through ViewDataBinding's static bind with
        // this layout id.
        return (SuccessSummaryDetailsBottomSheetBinding) bind(component, view, R.layout.success_summary_details_bottom_sheet);
    }
}
