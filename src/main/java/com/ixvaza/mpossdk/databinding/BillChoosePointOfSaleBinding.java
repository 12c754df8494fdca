/*
 * Declares the data-binding type for the bill_choose_point_of_sale layout, with public view
 * fields, an included toolbar binding and a bindable point-of-sale view model. Every inflate and
 * bind factory hands off to ViewDataBinding or DataBindingUtil, using the default binding
 * component unless one is passed in. The concrete subclass provides setViewmodel and fills in the
 * views.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;

import o.PointOfSaleViewModel;

public abstract class BillChoosePointOfSaleBinding extends ViewDataBinding {
    public final TextView cuil;
    public final FrameLayout mainFrame;
    /**
     * Read by getViewmodel; the concrete binding writes it in setViewmodel and then triggers a
     * rebind.
     */
    @Bindable
    protected PointOfSaleViewModel mViewmodel;
    public final RecyclerView recyclerView;
    public final TextView selectPosHelp;
    public final TextView title;
    /**
     * Binding for the included toolbar layout.
     */
    public final BillToolbarBinding toolbar;
    public final Button vinculateAccount;

    /**
     * Implementations store the model and schedule a rebind, so callers only need to pass the
     * model.
     */
    public abstract void setViewmodel(PointOfSaleViewModel viewmodel);

    protected BillChoosePointOfSaleBinding(Object obj, View view, int i, TextView cuil, FrameLayout mainFrame, RecyclerView recyclerView, TextView selectPosHelp, TextView title, BillToolbarBinding toolbar, Button vinculateAccount) {
        super(obj, view, i);
        this.cuil = cuil;
        this.mainFrame = mainFrame;
        this.recyclerView = recyclerView;
        this.selectPosHelp = selectPosHelp;
        this.title = title;
        this.toolbar = toolbar;
        this.vinculateAccount = vinculateAccount;
    }

    public PointOfSaleViewModel getViewmodel() {
        return this.mViewmodel;
    }

    /**
     * Uses the default binding component; with z true the root is attached to viewGroup.
     */
    public static BillChoosePointOfSaleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of ViewDataBinding.inflateInternal for this layout id to this type.
     */
    @Deprecated
    public static BillChoosePointOfSaleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (BillChoosePointOfSaleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.bill_choose_point_of_sale, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and no attachment.
     */
    public static BillChoosePointOfSaleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BillChoosePointOfSaleBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (BillChoosePointOfSaleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.bill_choose_point_of_sale, null, false, obj);
    }

    /**
     * Binds an already inflated view using the default component.
     */
    public static BillChoosePointOfSaleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BillChoosePointOfSaleBinding bind(View view, Object obj) {
        // ViewDataBinding.bind is given this layout id, and its result is cast to this type.
        return (BillChoosePointOfSaleBinding) ViewDataBinding.bind(obj, view, R.layout.bill_choose_point_of_sale);
    }
}
