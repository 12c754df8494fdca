/*
 * Declares the data-binding contract for the recharges-and-services activation screen: the view
 * fields a concrete subclass fills, a bindable PaymentViewModel slot, and static factories. Each
 * inflate or bind overload without a component passes DataBindingUtil.getDefaultComponent() to its
 * twin that takes one. That twin hands this layout's id to ViewDataBinding, which creates the
 * concrete binding for it.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

import o.PaymentViewModel;

public abstract class AskRechargesAndServicesPayActivationFragmentBinding extends ViewDataBinding {

    /**
     * The view fields are set once by the constructor from the views the subclass found in the
     * inflated hierarchy.
     */
    public final Button btnActivationRechargesAndServicesConfirm;

    public final ConstraintLayout clRootAskRechargesAndServicesPay;

    public final ImageView ivActivationRechargesAndServicesPhone;

    public final TextView tvActivationRechargesAndServicesAsk;

    public final TextView tvActivationRechargesAndServicesDescription;

    /**
     * Written by the subclass's setViewmodel and read directly by getViewmodel, so it stays null
     * until a view model is set.
     */
    @Bindable
    protected PaymentViewModel mViewmodel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
     * 0.
     */
    protected AskRechargesAndServicesPayActivationFragmentBinding(Object _bindingComponent, View _root,
                                                                  int _localFieldCount, Button btnActivationRechargesAndServicesConfirm,
                                                                  ConstraintLayout clRootAskRechargesAndServicesPay, ImageView ivActivationRechargesAndServicesPhone,
                                                                  TextView tvActivationRechargesAndServicesAsk, TextView tvActivationRechargesAndServicesDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnActivationRechargesAndServicesConfirm = btnActivationRechargesAndServicesConfirm;
        this.clRootAskRechargesAndServicesPay = clRootAskRechargesAndServicesPay;
        this.ivActivationRechargesAndServicesPhone = ivActivationRechargesAndServicesPhone;
        this.tvActivationRechargesAndServicesAsk = tvActivationRechargesAndServicesAsk;
        this.tvActivationRechargesAndServicesDescription = tvActivationRechargesAndServicesDescription;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewmodel(PaymentViewModel viewmodel);

    public PaymentViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * When attachToRoot is true, the inflated view is added to root.
     */
    public static AskRechargesAndServicesPayActivationFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return AskRechargesAndServicesPayActivationFragmentBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AskRechargesAndServicesPayActivationFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout by id and returns its binding cast to this type.
        return ViewDataBinding.<AskRechargesAndServicesPayActivationFragmentBinding>inflateInternal(inflater, R.layout.ask_recharges_and_services_pay_activation_fragment, root, attachToRoot, component);
    }

    public static AskRechargesAndServicesPayActivationFragmentBinding inflate(LayoutInflater inflater) {
        return AskRechargesAndServicesPayActivationFragmentBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AskRechargesAndServicesPayActivationFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false, so the view is not attached to any container.
        return ViewDataBinding.<AskRechargesAndServicesPayActivationFragmentBinding>inflateInternal(inflater, R.layout.ask_recharges_and_services_pay_activation_fragment, null, false, component);
    }

    public static AskRechargesAndServicesPayActivationFragmentBinding bind(View view) {
        return AskRechargesAndServicesPayActivationFragmentBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AskRechargesAndServicesPayActivationFragmentBinding bind(View view, Object component) {
        // Builds the binding for a view that is already inflated, using this layout's id to pick
        // the binding class.
        return (AskRechargesAndServicesPayActivationFragmentBinding)bind(component, view, R.layout.ask_recharges_and_services_pay_activation_fragment);
    }
}
