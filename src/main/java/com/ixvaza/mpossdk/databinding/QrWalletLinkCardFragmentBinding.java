/*
 * Declares the abstract data-binding class for the QR wallet link-card fragment layout, with final
 * references to the card number and expiry inputs, the included card preview, the progress button,
 * the terms views and the toolbar. A QrWalletViewModel is exposed as a bindable variable, and a
 * concrete subclass implements its setter. The static inflate and bind overloads pass either the
 * caller's component or DataBindingUtil's default component to ViewDataBinding, which creates the
 * concrete binding for the layout resource.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;
import com.ixvaza.viewutils.customviews.ProgressButtonView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import o.QrWalletViewModel;

/**
 * Abstract: the concrete subclass supplies setViewModel and evaluates the layout's binding
 * expressions.
 */
public abstract class QrWalletLinkCardFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText cardNumberInputEditText;

    @NonNull
    public final TextInputLayout cardNumberInputLayout;

    /**
     * This is the binding of an included layout, so its inner views are reached through it rather
     * than directly.
     */
    @NonNull
    public final LinkCardLayoutBinding cardPreview;

    @NonNull
    public final TextInputEditText expireDataInputEditText;

    @NonNull
    public final TextInputLayout expireDateInputLayout;

    @NonNull
    public final Guideline guidelineCenter;

    @NonNull
    public final View overlay;

    @NonNull
    public final ProgressButtonView progressButton;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Button termsButton;

    @NonNull
    public final TextView termsInfo;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View topBackground;

    @Bindable
    protected QrWalletViewModel mViewModel;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding, which uses it for the number of
     * observable fields it tracks; every view reference is stored exactly as given.
     */
    protected QrWalletLinkCardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText cardNumberInputEditText, TextInputLayout cardNumberInputLayout,
        LinkCardLayoutBinding cardPreview, TextInputEditText expireDataInputEditText,
        TextInputLayout expireDateInputLayout, Guideline guidelineCenter, View overlay,
        ProgressButtonView progressButton, ConstraintLayout root, ScrollView scrollView, Button termsButton,
        TextView termsInfo, TextView title, Toolbar toolbar, View topBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardNumberInputEditText = cardNumberInputEditText;
        this.cardNumberInputLayout = cardNumberInputLayout;
        this.cardPreview = cardPreview;
        this.expireDataInputEditText = expireDataInputEditText;
        this.expireDateInputLayout = expireDateInputLayout;
        this.guidelineCenter = guidelineCenter;
        this.overlay = overlay;
        this.progressButton = progressButton;
        this.root = root;
        this.scrollView = scrollView;
        this.termsButton = termsButton;
        this.termsInfo = termsInfo;
        this.title = title;
        this.toolbar = toolbar;
        this.topBackground = topBackground;
    }

    /**
     * Returns whatever setViewModel last stored, which is null until a view model has been set.
     */
    @Nullable
    public QrWalletViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable QrWalletViewModel viewModel);

    @NonNull
    public static QrWalletLinkCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QrWalletLinkCardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent with attachToRoot false, so the returned root is detached and the
        // caller must add it to a view hierarchy.
        return ViewDataBinding.<QrWalletLinkCardFragmentBinding>inflateInternal(inflater, R.layout.qr_wallet_link_card_fragment,
                null, false, component);
    }

    @NonNull
    public static QrWalletLinkCardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QrWalletLinkCardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated root is added to root as part of inflation; with
        // false, root only affects layout parameters.
        return ViewDataBinding.<QrWalletLinkCardFragmentBinding>inflateInternal(inflater, R.layout.qr_wallet_link_card_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static QrWalletLinkCardFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static QrWalletLinkCardFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of qr_wallet_link_card_fragment, because the generic result of
        // bind is cast to this class.
        return (QrWalletLinkCardFragmentBinding)bind(component, view, R.layout.qr_wallet_link_card_fragment);
    }
}
