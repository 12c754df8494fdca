/*
 * Declares the data binding for the empty-state billing layout: the layout's five views plus a
 * bindable view model. Its inflate and bind factories all resolve to
 * R.layout.electronic_bill_empty. The overloads without a component argument pass
 * DataBindingUtil's default component, and the concrete subclass supplies setViewmodel.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

import o.BillingAccountViewModel;

public abstract class ElectronicBillEmptyBinding extends ViewDataBinding {
    @Bindable
    protected BillingAccountViewModel mViewmodel;
    public final ImageView billIcon;
    public final TextView billVinculateHelp;
    public final AppCompatButton buttonCreateAccount;
    public final AppCompatTextView createAccountText;
    public final Button vinculateButton;

    public abstract void setViewmodel(BillingAccountViewModel viewmodel);

    protected ElectronicBillEmptyBinding(Object obj, View view, int i, ImageView imageView, TextView textView, AppCompatButton appCompatButton, AppCompatTextView appCompatTextView, Button button) {
        // The int is the number of observable field slots, passed on to ViewDataBinding.
        super(obj, view, i);
        this.billIcon = imageView;
        this.billVinculateHelp = textView;
        this.buttonCreateAccount = appCompatButton;
        this.createAccountText = appCompatTextView;
        this.vinculateButton = button;
    }

    public BillingAccountViewModel getViewmodel() {
        return this.mViewmodel;
    }

    public static ElectronicBillEmptyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ElectronicBillEmptyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // When z is true, the inflated root is attached to viewGroup; otherwise viewGroup only
        // supplies layout parameters.
        return (ElectronicBillEmptyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.electronic_bill_empty, viewGroup, z, obj);
    }

    public static ElectronicBillEmptyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ElectronicBillEmptyBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ElectronicBillEmptyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.electronic_bill_empty, (ViewGroup) null, false, obj);
    }

    public static ElectronicBillEmptyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ElectronicBillEmptyBinding bind(View view, Object obj) {
        // Returns the binding created for an existing view inflated from electronic_bill_empty,
        // cast to this type.
        return (ElectronicBillEmptyBinding) bind(obj, view, R.layout.electronic_bill_empty);
    }
}
