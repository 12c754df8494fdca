/*
 * Declares the abstract binding for the fragment_sale_summary_with_taxes layout. It holds the
 * layout's views as public final fields, set once in the constructor, plus a nested
 * ResumenToolbarBinding and a bindable SaleSummaryWithTaxesViewModel. Each static inflate and bind
 * overload without a component passes DataBindingUtil.getDefaultComponent() to its deprecated
 * sibling, which does the work. A generated subclass supplies setViewModel and the binding logic.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.features.sale.views.PaymentButton;
import com.ixvaza.mpossdk.R;

import common.SaleSummaryWithTaxesViewModel;

public abstract class FragmentSaleSummaryWithTaxesBinding extends ViewDataBinding {

    @NonNull
    public final PaymentButton btnConfirmTaxes;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final ImageView downPointerIcon;

    @NonNull
    public final Guideline guideLeft;

    @NonNull
    public final Guideline guideRigth;

    @NonNull
    public final TextView iva;

    @NonNull
    public final TextView lbNoTaxes;

    @NonNull
    public final TextView lbSubtotal;

    @NonNull
    public final TextView lbTaxes;

    @NonNull
    public final TextView lbTotal;

    @NonNull
    public final ImageView lineSeparator;

    @NonNull
    public final ConstraintLayout showIVAOptions;

    /**
     * A nested binding object rather than a plain view, so the toolbar's own views are reached
     * through it.
     */
    @NonNull
    public final ResumenToolbarBinding toolbar;

    @NonNull
    public final TextView txtSubTotalAmount;

    @NonNull
    public final TextView txtTaxesAmount;

    @NonNull
    public final TextView txtTotalAmount;

    @Bindable
    protected SaleSummaryWithTaxesViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observed objects the subclass may
     * register.
     */
    protected FragmentSaleSummaryWithTaxesBinding(Object _bindingComponent, View _root,
        int _localFieldCount, PaymentButton btnConfirmTaxes, ConstraintLayout constraintLayout2,
        ImageView downPointerIcon, Guideline guideLeft, Guideline guideRigth, TextView iva,
        TextView lbNoTaxes, TextView lbSubtotal, TextView lbTaxes, TextView lbTotal,
        ImageView lineSeparator, ConstraintLayout showIVAOptions, ResumenToolbarBinding toolbar,
        TextView txtSubTotalAmount, TextView txtTaxesAmount, TextView txtTotalAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirmTaxes = btnConfirmTaxes;
        this.constraintLayout2 = constraintLayout2;
        this.downPointerIcon = downPointerIcon;
        this.guideLeft = guideLeft;
        this.guideRigth = guideRigth;
        this.iva = iva;
        this.lbNoTaxes = lbNoTaxes;
        this.lbSubtotal = lbSubtotal;
        this.lbTaxes = lbTaxes;
        this.lbTotal = lbTotal;
        this.lineSeparator = lineSeparator;
        this.showIVAOptions = showIVAOptions;
        this.toolbar = toolbar;
        this.txtSubTotalAmount = txtSubTotalAmount;
        this.txtTaxesAmount = txtTaxesAmount;
        this.txtTotalAmount = txtTotalAmount;
    }

    public abstract void setViewModel(@Nullable SaleSummaryWithTaxesViewModel viewModel);

    @Nullable
    public SaleSummaryWithTaxesViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSaleSummaryWithTaxesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSaleSummaryWithTaxesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return ViewDataBinding.<FragmentSaleSummaryWithTaxesBinding>inflateInternal(inflater, R.layout.fragment_sale_summary_with_taxes, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSaleSummaryWithTaxesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSaleSummaryWithTaxesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent, so the inflated view is detached and gets no layout parameters from a
        // container.
        return ViewDataBinding.<FragmentSaleSummaryWithTaxesBinding>inflateInternal(inflater, R.layout.fragment_sale_summary_with_taxes, null, false, component);
    }

    @NonNull
    public static FragmentSaleSummaryWithTaxesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSaleSummaryWithTaxesBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes view was inflated from fragment_sale_summary_with_taxes.
        return (FragmentSaleSummaryWithTaxesBinding)bind(component, view, R.layout.fragment_sale_summary_with_taxes);
    }
}
