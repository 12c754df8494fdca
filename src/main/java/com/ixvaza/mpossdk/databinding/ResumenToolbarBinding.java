/*
 * Abstract data binding for the resumen_toolbar layout, exposing its container, back button and
 * two text views plus a bindable SaleSummaryWithTaxesViewModel. Every static factory forwards to
 * ViewDataBinding.inflateInternal or the inherited bind with the layout id, using
 * DataBindingUtil's default component when none is given, and casts the result; setViewModel is
 * left to the generated subclass.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

import common.SaleSummaryWithTaxesViewModel;

public abstract class ResumenToolbarBinding extends ViewDataBinding {
    public final FrameLayout fakeToolbarContrainter;
    public final ImageButton ibBackButtom;
    /**
     * Written by the subclass's setViewModel; getViewModel returns null until a model is set.
     */
    @Bindable
    protected SaleSummaryWithTaxesViewModel mViewModel;
    public final TextView tvToolbarSubtitle;
    public final TextView tvToolbarTitle;

    public abstract void setViewModel(SaleSummaryWithTaxesViewModel viewModel);

    public SaleSummaryWithTaxesViewModel getViewModel() {
        return this.mViewModel;
    }

    protected ResumenToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fakeToolbarContrainter, ImageButton ibBackButtom, TextView tvToolbarSubtitle, TextView tvToolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fakeToolbarContrainter = fakeToolbarContrainter;
        this.ibBackButtom = ibBackButtom;
        this.tvToolbarSubtitle = tvToolbarSubtitle;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    /**
     * Falls back to the application-wide default binding component.
     */
    public static ResumenToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResumenToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ResumenToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.resumen_toolbar, root, attachToRoot, component);
    }

    public static ResumenToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResumenToolbarBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the root is not attached anywhere.
        return (ResumenToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.resumen_toolbar, null, false, component);
    }

    public static ResumenToolbarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResumenToolbarBinding bind(View view, Object component) {
        // The inherited static bind resolves the binding for this layout id; the view must be that
        // layout's root for the cast to hold.
        return (ResumenToolbarBinding) bind(component, view, R.layout.resumen_toolbar);
    }
}
