/*
 * Declares the data-binding base for payment_type_option_selection_content_layout: three child
 * views and a bindable PaymentOptionsViewModel. A generated subclass supplies setViewModel and the
 * binding logic. The static inflate and bind overloads that take no component fetch
 * DataBindingUtil's default component and forward to the overloads that pass it to
 * ViewDataBinding.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;

import support.PaymentOptionsViewModel;

public abstract class PaymentTypeOptionSelectionContentLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout clContentRoot;
    public final RecyclerView rvOptions;
    public final TextView tvTitle;
    /**
     * Written by the subclass's setViewModel and read during binding; getViewModel returns it as
     * last set, possibly null.
     */
    @Bindable
    protected PaymentOptionsViewModel mViewModel;

    protected PaymentTypeOptionSelectionContentLayoutBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView) {
        super(obj, view, i);
        this.clContentRoot = constraintLayout;
        this.rvOptions = recyclerView;
        this.tvTitle = textView;
    }

    public PaymentOptionsViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Abstract here; the implementation stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(PaymentOptionsViewModel setsessionavailable);

    public static PaymentTypeOptionSelectionContentLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards to inflateInternal with this layout id; z decides whether the root is attached to
     * viewGroup.
     */
    @Deprecated
    public static PaymentTypeOptionSelectionContentLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (PaymentTypeOptionSelectionContentLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.payment_type_option_selection_content_layout, viewGroup, z, obj);
    }

    public static PaymentTypeOptionSelectionContentLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching.
     */
    @Deprecated
    public static PaymentTypeOptionSelectionContentLayoutBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (PaymentTypeOptionSelectionContentLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.payment_type_option_selection_content_layout, null, false, obj);
    }

    public static PaymentTypeOptionSelectionContentLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view, which must come from this layout.
     */
    @Deprecated
    public static PaymentTypeOptionSelectionContentLayoutBinding bind(View view, Object obj) {
        return (PaymentTypeOptionSelectionContentLayoutBinding) bind(obj, view, R.layout.payment_type_option_selection_content_layout);
    }
}
