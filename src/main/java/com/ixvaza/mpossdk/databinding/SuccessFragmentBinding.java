/*
 * Data binding base for the success fragment layout: it exposes the layout's views as final fields
 * and a bindable QrSuccessModel. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.success_fragment. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(). A concrete subclass must
 * implement setViewmodel.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

import o.QrSuccessModel;

public abstract class SuccessFragmentBinding extends ViewDataBinding {
    public final Guideline guidelineTop;
    public final AppCompatImageView imageSmall;
    public final ConstraintLayout successLayout;
    public final AppCompatTextView textMedium;
    public final AppCompatTextView textSmall;
    public final AppCompatImageView tickView;
    public final AppCompatTextView total;
    public final AppCompatTextView tvPaymentClient;
    public final AppCompatTextView tvPaymentClientPrefixText;
    @Bindable
    protected QrSuccessModel mViewmodel;

    public abstract void setViewmodel(QrSuccessModel viewmodel);

    public QrSuccessModel getViewmodel() {
        return this.mViewmodel;
    }

    /**
     * i is the local observable field count handed to ViewDataBinding; the views arrive already
     * resolved from the layout and are stored once.
     */
    protected SuccessFragmentBinding(Object bindingComponent, View view, int i, Guideline guidelineTop, AppCompatImageView imageSmall, ConstraintLayout successLayout, AppCompatTextView textMedium, AppCompatTextView textSmall, AppCompatImageView tickView, AppCompatTextView total, AppCompatTextView tvPaymentClient, AppCompatTextView tvPaymentClientPrefixText) {
        super(bindingComponent, view, i);
        this.guidelineTop = guidelineTop;
        this.imageSmall = imageSmall;
        this.successLayout = successLayout;
        this.textMedium = textMedium;
        this.textSmall = textSmall;
        this.tickView = tickView;
        this.total = total;
        this.tvPaymentClient = tvPaymentClient;
        this.tvPaymentClientPrefixText = tvPaymentClientPrefixText;
    }

    /**
     * DataBindingUtil.getDefaultComponent() returns null unless the app has installed a default
     * binding component.
     */
    public static SuccessFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SuccessFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // inflateInternal returns a ViewDataBinding, so the cast relies on success_fragment being
        // bound to this class.
        return (SuccessFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.success_fragment, viewGroup, attachToParent, bindingComponent);
    }

    public static SuccessFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SuccessFragmentBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Null parent and no attach: the caller adds getRoot() to a view hierarchy itself.
        return (SuccessFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.success_fragment, null, false, bindingComponent);
    }

    public static SuccessFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SuccessFragmentBinding bind(View view, Object bindingComponent) {
        // Dispatches through ViewDataBinding's static bind with the layout id to obtain the
        // concrete binding for an already inflated view.
        return (SuccessFragmentBinding) bind(bindingComponent, view, R.layout.success_fragment);
    }
}
