/*
 * Declares the nine views and the single view-model variable of a binding for the
 * transport_card_activation_success_summary_fragment layout. Every inflate and bind overload
 * reaches ViewDataBinding with that layout id and casts the result to this type, using
 * DataBindingUtil's default component unless one is passed. Storing the view model is left to the
 * abstract setViewmodel.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

import o.RechargeViewModel3;

public abstract class TransportCardActivationSuccessSummaryFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button bFinish;
    @NonNull
    public final ImageView cardIcon;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ImageView ivCompanyIcon;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvRechargeBalanceAmount;
    @NonNull
    public final TextView tvRechargeBalanceAmountLabel;
    @NonNull
    public final TextView tvRechargestartingBalanceAmount;
    @NonNull
    public final CardView vBalanceRectagle;
    /**
     * The bound view model; null until setViewmodel stores one.
     */
    @Bindable
    protected RechargeViewModel3 mViewmodel;

    /**
     * _localFieldCount goes to the superclass to size the observed fields; each view is kept as
     * passed, and the constructor does no other work.
     */
    protected TransportCardActivationSuccessSummaryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button bFinish, ImageView cardIcon, FrameLayout flContainer, ImageView ivCompanyIcon,
            TextView tvDescription, TextView tvRechargeBalanceAmount,
            TextView tvRechargeBalanceAmountLabel, TextView tvRechargestartingBalanceAmount,
            CardView vBalanceRectagle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bFinish = bFinish;
        this.cardIcon = cardIcon;
        this.flContainer = flContainer;
        this.ivCompanyIcon = ivCompanyIcon;
        this.tvDescription = tvDescription;
        this.tvRechargeBalanceAmount = tvRechargeBalanceAmount;
        this.tvRechargeBalanceAmountLabel = tvRechargeBalanceAmountLabel;
        this.tvRechargestartingBalanceAmount = tvRechargestartingBalanceAmount;
        this.vBalanceRectagle = vBalanceRectagle;
    }

    /**
     * Adds the inflated view to root only when attachToRoot is true.
     */
    public static TransportCardActivationSuccessSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TransportCardActivationSuccessSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout with the given component and returns the binding created for it.
        return ViewDataBinding.<TransportCardActivationSuccessSummaryFragmentBinding>inflateInternal(inflater, R.layout.transport_card_activation_success_summary_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static TransportCardActivationSuccessSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TransportCardActivationSuccessSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the view comes back detached and without parent
        // layout params.
        return ViewDataBinding.<TransportCardActivationSuccessSummaryFragmentBinding>inflateInternal(inflater, R.layout.transport_card_activation_success_summary_fragment, null, false, component);
    }

    public static TransportCardActivationSuccessSummaryFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TransportCardActivationSuccessSummaryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view inflated from the same layout id; the result is cast to this
        // type.
        return (TransportCardActivationSuccessSummaryFragmentBinding)bind(component, view, R.layout.transport_card_activation_success_summary_fragment);
    }
    /**
     * Subclasses store the value in mViewmodel and refresh the views that depend on it.
     */
    public abstract void setViewmodel(@Nullable RechargeViewModel3 Viewmodel);
    /**
     * Returns the last stored view model without triggering a bind.
     */
    public RechargeViewModel3 getViewmodel() {
        return mViewmodel;
    }

}
