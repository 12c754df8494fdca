/*
 * Declares the data binding for the receipt payment method layout. It exposes the image, text and
 * container views and a bindable paymentMethod value, which the implementing subclass turns into
 * UI in its setter and executeBindings. The static inflate and bind overloads all resolve through
 * ViewDataBinding with R.layout.receipt_payment_method; the shorter forms supply DataBindingUtil's
 * default component.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

public abstract class ReceiptPaymentMethodBinding extends ViewDataBinding {
    public final AppCompatImageView imgOperationType;
    /**
     * Written by setPaymentMethod in the implementation, and read by getPaymentMethod and by
     * executeBindings when it picks the icon and label.
     */
    @Bindable
    protected String mPaymentMethod;
    public final TextView textOperationType;
    public final ConstraintLayout vOperationType;

    /**
     * The implementation stores the value, marks it dirty and requests a rebind, so the views
     * change on the next binding pass, not immediately.
     */
    public abstract void setPaymentMethod(String str);

    /**
     * i is handed to ViewDataBinding as the number of observed local fields.
     */
    protected ReceiptPaymentMethodBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, TextView textView, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.imgOperationType = appCompatImageView;
        this.textOperationType = textView;
        this.vOperationType = constraintLayout;
    }

    public String getPaymentMethod() {
        return this.mPaymentMethod;
    }

    public static ReceiptPaymentMethodBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReceiptPaymentMethodBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (ReceiptPaymentMethodBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.receipt_payment_method, viewGroup, attachToParent, obj);
    }

    public static ReceiptPaymentMethodBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReceiptPaymentMethodBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return (ReceiptPaymentMethodBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.receipt_payment_method, null, false, obj);
    }

    public static ReceiptPaymentMethodBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReceiptPaymentMethodBinding bind(View view, Object obj) {
        // Wraps an already inflated view of this layout through ViewDataBinding.bind instead of
        // inflating a new one.
        return (ReceiptPaymentMethodBinding) bind(obj, view, R.layout.receipt_payment_method);
    }
}
