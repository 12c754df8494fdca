/*
 * Data-binding base for the amount input screen. It holds the app bar, toolbar, title, description
 * and money edit text views from R.layout.amount_input_fragment, plus a bindable
 * RechargeViewModel2. Its static inflate and bind methods go through ViewDataBinding using the
 * DataBindingUtil default component, and a subclass supplies setViewmodel and the actual binding
 * logic.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;
import com.google.android.material.appbar.AppBarLayout;

import o.RechargeViewModel2;

import viewUtils.MaterialMoneyEditText;

public abstract class AmountInputFragmentBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;

    public final TextView description;

    public final MaterialMoneyEditText inputAmountEditText;

    public final TextView inputTitle;

    public final Toolbar toolbar;

    /**
     * Subclasses read this during binding. It is meant to change through setViewmodel, which in
     * AmountInputFragmentBindingImpl also marks the binding dirty.
     */
    @Bindable
    protected RechargeViewModel2 mViewmodel;

    protected AmountInputFragmentBinding(Object obj, View view, int i, AppBarLayout appBarLayout, TextView textView, MaterialMoneyEditText materialMoneyEditText, TextView textView2, Toolbar toolbar) {
        super(obj, view, i);
        this.appBarLayout = appBarLayout;
        this.description = textView;
        this.inputAmountEditText = materialMoneyEditText;
        this.inputTitle = textView2;
        this.toolbar = toolbar;
    }

    public RechargeViewModel2 getViewmodel() {
        return this.mViewmodel;
    }

    public abstract void setViewmodel(RechargeViewModel2 rechargeViewModel2);

    /**
     * Uses the app-wide default DataBindingComponent, so binding adapters resolve the same way as
     * for other layouts.
     */
    public static AmountInputFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AmountInputFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // inflateInternal creates the binding registered for this layout id. The cast relies on
        // that binding being a subclass of this class.
        return (AmountInputFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.amount_input_fragment, viewGroup, z, obj);
    }

    public static AmountInputFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AmountInputFragmentBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates without a parent and without attaching.
        return (AmountInputFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.amount_input_fragment, null, false, obj);
    }

    public static AmountInputFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AmountInputFragmentBinding bind(View view, Object obj) {
        // Wraps a view that is already inflated, which must come from amount_input_fragment.
        return (AmountInputFragmentBinding) bind(obj, view, R.layout.amount_input_fragment);
    }
}
