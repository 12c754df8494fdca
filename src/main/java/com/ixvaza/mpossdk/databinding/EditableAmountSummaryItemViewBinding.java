/*
 * Holds typed references to the views of one editable amount row: a label, an AmountEditText
 * input, a divider, and the ConstraintLayout around them. Every static inflate or bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.editable_amount_summary_item_view, and those without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;
import com.ixvaza.view.text.AmountEditText;

public abstract class EditableAmountSummaryItemViewBinding extends ViewDataBinding {
    public final View divider;
    public final AmountEditText inputAmount;
    public final ConstraintLayout itemLayout;
    public final AppCompatTextView label;

    /**
     * The view arguments come from the array that the subclass builds with mapBindings, and they
     * are stored as given.
     */
    protected EditableAmountSummaryItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, AmountEditText inputAmount, ConstraintLayout itemLayout, AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.inputAmount = inputAmount;
        this.itemLayout = itemLayout;
        this.label = label;
    }

    /**
     * The four-argument form casts the result; it throws ClassCastException if the layout maps to
     * another binding class.
     */
    public static EditableAmountSummaryItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditableAmountSummaryItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (EditableAmountSummaryItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.editable_amount_summary_item_view, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach.
     */
    public static EditableAmountSummaryItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditableAmountSummaryItemViewBinding inflate(LayoutInflater inflater, Object component) {
        return (EditableAmountSummaryItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.editable_amount_summary_item_view, null, false, component);
    }

    /**
     * view must be the root of an inflated editable_amount_summary_item_view layout.
     */
    public static EditableAmountSummaryItemViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditableAmountSummaryItemViewBinding bind(View view, Object component) {
        return (EditableAmountSummaryItemViewBinding) bind(component, view, R.layout.editable_amount_summary_item_view);
    }
}
