/*
 * Declares the data-binding class for the service bill selection layout, exposing its views as
 * public fields along with a bindable ServicePaymentViewModel. Every static inflate and bind
 * method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * service_bill_selection_fragment layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. setViewmodel is left to a
 * concrete subclass.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;
import com.google.android.material.appbar.AppBarLayout;

import o.ServicePaymentViewModel;

public abstract class ServiceBillSelectionFragmentBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final TextView availableToPaySubtitle;
    public final Button bBackToStart;
    public final ConstraintLayout clEmpty;
    public final ConstraintLayout clMain;
    public final ConstraintLayout clRootPendingReceipts;
    public final FrameLayout container;
    public final ImageView ivIcon;
    public final TextView newPendingReceiptsToPaySubtitle;
    public final RecyclerView rvPendingReceiptsToPay;
    public final RecyclerView rvReceiptsAvailableToPay;
    public final Toolbar toolbar;
    public final TextView tvEmptyText;
    @Bindable
    protected ServicePaymentViewModel mViewmodel;

    public abstract void setViewmodel(ServicePaymentViewModel serviceBillViewModel);

    /**
     * obj is the binding component and i the count of local observable fields; both go unchanged
     * to ViewDataBinding.
     */
    protected ServiceBillSelectionFragmentBinding(Object obj, View view, int i, AppBarLayout appBarLayout, TextView availableToPaySubtitle, Button bBackToStart, ConstraintLayout clEmpty, ConstraintLayout clMain, ConstraintLayout clRootPendingReceipts, FrameLayout container, ImageView ivIcon, TextView newPendingReceiptsToPaySubtitle, RecyclerView rvPendingReceiptsToPay, RecyclerView rvReceiptsAvailableToPay, Toolbar toolbar, TextView tvEmptyText) {
        super(obj, view, i);
        this.appBarLayout = appBarLayout;
        this.availableToPaySubtitle = availableToPaySubtitle;
        this.bBackToStart = bBackToStart;
        this.clEmpty = clEmpty;
        this.clMain = clMain;
        this.clRootPendingReceipts = clRootPendingReceipts;
        this.container = container;
        this.ivIcon = ivIcon;
        this.newPendingReceiptsToPaySubtitle = newPendingReceiptsToPaySubtitle;
        this.rvPendingReceiptsToPay = rvPendingReceiptsToPay;
        this.rvReceiptsAvailableToPay = rvReceiptsAvailableToPay;
        this.toolbar = toolbar;
        this.tvEmptyText = tvEmptyText;
    }

    public ServicePaymentViewModel getViewmodel() {
        return this.mViewmodel;
    }

    public static ServiceBillSelectionFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ServiceBillSelectionFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z is attachToRoot. The cast relies on the layout id inflating to a binding of this type.
        return (ServiceBillSelectionFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.service_bill_selection_fragment, viewGroup, z, obj);
    }

    public static ServiceBillSelectionFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ServiceBillSelectionFragmentBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container.
        return (ServiceBillSelectionFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.service_bill_selection_fragment, null, false, obj);
    }

    public static ServiceBillSelectionFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ServiceBillSelectionFragmentBinding bind(View view, Object obj) {
        // Uses ViewDataBinding.bind with this layout id, which returns the binding for the given
        // root view.
        return (ServiceBillSelectionFragmentBinding) bind(obj, view, R.layout.service_bill_selection_fragment);
    }
}
