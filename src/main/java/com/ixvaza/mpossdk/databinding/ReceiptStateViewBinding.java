/*
 * Declares the data binding for the receipt state layout, exposing its title text view and the
 * RecyclerView of sharing methods. It declares no bindable variables, so its implementing subclass
 * has nothing to apply. The static inflate and bind overloads all go through ViewDataBinding with
 * R.layout.receipt_state_view, and the shorter ones supply DataBindingUtil's default component.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;

public abstract class ReceiptStateViewBinding extends ViewDataBinding {
    public final AppCompatTextView receiptTitle;
    public final RecyclerView sharingMethodsList;

    /**
     * i is passed to ViewDataBinding as the number of observed local fields.
     */
    protected ReceiptStateViewBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, RecyclerView recyclerView) {
        super(obj, view, i);
        this.receiptTitle = appCompatTextView;
        this.sharingMethodsList = recyclerView;
    }

    public static ReceiptStateViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReceiptStateViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (ReceiptStateViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.receipt_state_view, viewGroup, attachToParent, obj);
    }

    public static ReceiptStateViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReceiptStateViewBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // No parent is given, so the returned root is not attached anywhere.
        return (ReceiptStateViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.receipt_state_view, null, false, obj);
    }

    public static ReceiptStateViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReceiptStateViewBinding bind(View view, Object obj) {
        // Wraps an existing view of this layout instead of inflating a new one.
        return (ReceiptStateViewBinding) bind(obj, view, R.layout.receipt_state_view);
    }
}
