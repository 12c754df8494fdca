/*
 * Declares the typed binding for the payment success summary layout, holding final references to
 * its finish button, container, icon, three text views and the binding of an included receipt
 * view. Static inflate and bind methods create instances for
 * R.layout.service_payment_success_summary_fragment, and the overloads without a component use
 * DataBindingUtil's default component. A concrete subclass stores the view model through
 * setViewmodel and applies it to these views.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

import o.PaymentReceiptViewModel;

public abstract class ServicePaymentSuccessSummaryFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button bFinish;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ImageView ivSummaryIcon;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvSeeSummaryDetails;
    /**
     * This is the binding object of an included layout, not a View; its own views are reached
     * through it.
     */
    @NonNull
    public final CompanySuccessReceiptViewBinding vCompanySuccessReceiptView;
    @Bindable
    protected PaymentReceiptViewModel mViewmodel;

    /**
     * _localFieldCount is the number of observable slots the subclass will register.
     */
    protected ServicePaymentSuccessSummaryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button bFinish, FrameLayout flContainer, ImageView ivSummaryIcon, TextView tvAmount,
            TextView tvDescription, TextView tvSeeSummaryDetails,
            CompanySuccessReceiptViewBinding vCompanySuccessReceiptView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bFinish = bFinish;
        this.flContainer = flContainer;
        this.ivSummaryIcon = ivSummaryIcon;
        this.tvAmount = tvAmount;
        this.tvDescription = tvDescription;
        this.tvSeeSummaryDetails = tvSeeSummaryDetails;
        this.vCompanySuccessReceiptView = vCompanySuccessReceiptView;
    }

    public static ServicePaymentSuccessSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ServicePaymentSuccessSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // returned unattached.
        return ViewDataBinding.<ServicePaymentSuccessSummaryFragmentBinding>inflateInternal(inflater, R.layout.service_payment_success_summary_fragment, root, attachToRoot, component);
    }

    public static ServicePaymentSuccessSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ServicePaymentSuccessSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout's root gets no layout parameters from a container.
        return ViewDataBinding.<ServicePaymentSuccessSummaryFragmentBinding>inflateInternal(inflater, R.layout.service_payment_success_summary_fragment, null, false, component);
    }

    public static ServicePaymentSuccessSummaryFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ServicePaymentSuccessSummaryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for this layout id on an already inflated view.
        return (ServicePaymentSuccessSummaryFragmentBinding)bind(component, view, R.layout.service_payment_success_summary_fragment);
    }

    /**
     * The implementation is expected to store the model in mViewmodel and request a rebind.
     */
    public abstract void setViewmodel(@Nullable PaymentReceiptViewModel Viewmodel);

    public PaymentReceiptViewModel getViewmodel() {
        // Returns null until a view model has been set.
        return mViewmodel;
    }
}
