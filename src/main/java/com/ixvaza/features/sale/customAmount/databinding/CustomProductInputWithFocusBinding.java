/*
 * Binds the custom_product_input_with_focus layout: it holds references to its focus indicator,
 * container, label and total text views, plus an item and a focused flag that concrete subclasses
 * store through their setters. Every inflate and bind overload without a component argument passes
 * DataBindingUtil's default component to the overload that takes one, and those build the binding
 * from R.layout.custom_product_input_with_focus.
 */
package com.ixvaza.features.sale.customAmount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.features.sale.customAmount.R;
import com.ixvaza.features.sale.model.CustomAmountItem;

public abstract class CustomProductInputWithFocusBinding extends ViewDataBinding {
    public final AppCompatImageView focusIndicator;
    /**
     * Written only by subclass setters; the getter below just returns the stored reference, which
     * may be null before a value is set.
     */
    @Bindable
    protected CustomAmountItem mCustomAmountItem;
    @Bindable
    protected boolean mFocused;
    public final ConstraintLayout saleItem;
    public final AppCompatTextView saleItemLabel;
    public final TextView saleItemTotalTv;

    public abstract void setCustomAmountItem(CustomAmountItem customAmountItem);

    public abstract void setFocused(boolean focused);

    protected CustomProductInputWithFocusBinding(Object obj, View view, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, TextView textView) {
        // The 0 is the local field count, so this base registers no observable fields of its own.
        super(obj, view, 0);
        this.focusIndicator = appCompatImageView;
        this.saleItem = constraintLayout;
        this.saleItemLabel = appCompatTextView;
        this.saleItemTotalTv = textView;
    }

    public CustomAmountItem getCustomAmountItem() {
        return this.mCustomAmountItem;
    }

    public boolean getFocused() {
        return this.mFocused;
    }

    /**
     * Returns the root attached to viewGroup when attachToParent is true, otherwise just inflated
     * with it as the intended parent.
     */
    public static CustomProductInputWithFocusBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomProductInputWithFocusBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (CustomProductInputWithFocusBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.custom_product_input_with_focus, viewGroup, attachToParent, component);
    }

    public static CustomProductInputWithFocusBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomProductInputWithFocusBinding inflate(LayoutInflater layoutInflater, Object component) {
        // With a null parent and attach fixed to false, the root is returned detached and must be
        // added to a container by the caller.
        return (CustomProductInputWithFocusBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.custom_product_input_with_focus, null, false, component);
    }

    public static CustomProductInputWithFocusBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomProductInputWithFocusBinding bind(View view, Object component) {
        // Casts whatever binding the framework produces for this layout id to this type.
        return (CustomProductInputWithFocusBinding) bind(component, view, R.layout.custom_product_input_with_focus);
    }
}
