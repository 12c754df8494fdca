/*
 * Data-binding base class for the link card layout: it exposes the card's text, shape, logo and
 * root views as fields and holds a bindable QrWalletViewModel. Its concrete subclass supplies
 * setViewModel. The inflate and bind overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. Those overloads
 * call ViewDataBinding.inflateInternal or bind with R.layout.link_card_layout.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

import o.QrWalletViewModel;

public abstract class LinkCardLayoutBinding extends ViewDataBinding {
    public final TextView cardNumberTextView;
    public final View cardShapeView;
    public final TextView debit;
    public final TextView expireDateTextView;
    public final ConstraintLayout root;

    @Bindable
    protected QrWalletViewModel mViewModel;
    public final ImageView visaCardLogo;

    public abstract void setViewModel(QrWalletViewModel viewModel);

    /**
     * obj, view and i go straight to ViewDataBinding; the remaining arguments are the layout's
     * child views in field order.
     */
    protected LinkCardLayoutBinding(Object obj, View view, int i, TextView cardNumberTextView, View cardShapeView, TextView debit, TextView expireDateTextView, ConstraintLayout root, ImageView visaCardLogo) {
        super(obj, view, i);
        this.cardNumberTextView = cardNumberTextView;
        this.cardShapeView = cardShapeView;
        this.debit = debit;
        this.expireDateTextView = expireDateTextView;
        this.root = root;
        this.visaCardLogo = visaCardLogo;
    }

    public QrWalletViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * z is the attachToRoot flag; the layout is inflated into viewGroup and attached to it only
     * when z is true.
     */
    public static LinkCardLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LinkCardLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast holds because inflateInternal builds the binding class registered for
        // R.layout.link_card_layout.
        return (LinkCardLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.link_card_layout, viewGroup, z, obj);
    }

    public static LinkCardLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LinkCardLayoutBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching.
        return (LinkCardLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.link_card_layout, null, false, obj);
    }

    public static LinkCardLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LinkCardLayoutBinding bind(View view, Object obj) {
        // Delegates to ViewDataBinding's bind with this layout id, so the result is tied to
        // R.layout.link_card_layout.
        return (LinkCardLayoutBinding) bind(obj, view, R.layout.link_card_layout);
    }
}
