/*
 * Holds a typed reference to the FrameLayout of the electronic bill layout and to its
 * BillingAccountViewModel variable. Every static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.electronic_bill, and those
 * without a component argument pass DataBindingUtil.getDefaultComponent(). setViewmodel is
 * abstract, so a subclass supplies it and the binding logic.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

import o.BillingAccountViewModel;

public abstract class ElectronicBillBinding extends ViewDataBinding {
    /**
     * The only view exposed by this binding.
     */
    public final FrameLayout mainFrame;
    @Bindable
    protected BillingAccountViewModel mViewmodel;

    public abstract void setViewmodel(BillingAccountViewModel viewmodel);

    public BillingAccountViewModel getViewmodel() {
        return this.mViewmodel;
    }

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields it tracks.
     */
    protected ElectronicBillBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout mainFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainFrame = mainFrame;
    }

    /**
     * The four-argument form casts the result; it throws ClassCastException if the layout maps to
     * another binding class.
     */
    public static ElectronicBillBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ElectronicBillBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ElectronicBillBinding) ViewDataBinding.inflateInternal(inflater, R.layout.electronic_bill, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach.
     */
    public static ElectronicBillBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ElectronicBillBinding inflate(LayoutInflater inflater, Object component) {
        return (ElectronicBillBinding) ViewDataBinding.inflateInternal(inflater, R.layout.electronic_bill, null, false, component);
    }

    /**
     * view must be the root of an inflated electronic_bill layout.
     */
    public static ElectronicBillBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ElectronicBillBinding bind(View view, Object component) {
        return (ElectronicBillBinding) bind(component, view, R.layout.electronic_bill);
    }
}
