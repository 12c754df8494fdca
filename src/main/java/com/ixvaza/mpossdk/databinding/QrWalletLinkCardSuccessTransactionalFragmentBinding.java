/*
 * Declares the binding type for the transactional success screen, which holds typed references to
 * eleven views of that layout. Its inflate and bind factories all pass the
 * qr_wallet_link_card_success_transactional_fragment layout id to ViewDataBinding and cast the
 * result, leaving the actual binding work to a generated subclass.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

/**
 * Each view field is public, final and assigned once in the constructor, so callers can reach the
 * views directly.
 */
public abstract class QrWalletLinkCardSuccessTransactionalFragmentBinding extends ViewDataBinding {

    public final Button button;
    public final TextView description;
    public final ImageView imageView7;
    public final ConstraintLayout root;
    public final Space space;
    public final ConstraintLayout success;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView5;
    public final TextView textView9;
    public final View view;

    protected QrWalletLinkCardSuccessTransactionalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , TextView description
        , ImageView imageView7
        , ConstraintLayout root
        , Space space
        , ConstraintLayout success
        , TextView textView13
        , TextView textView14
        , TextView textView5
        , TextView textView9
        , View view
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // register listeners for.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.description = description;
        this.imageView7 = imageView7;
        this.root = root;
        this.space = space;
        this.success = success;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView5 = textView5;
        this.textView9 = textView9;
        this.view = view;
    }

    public static QrWalletLinkCardSuccessTransactionalFragmentBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToGroup) {
        // Uses the process-wide default binding component; the variant below takes an explicit
        // one.
        return inflate(inflater, group, attachToGroup, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QrWalletLinkCardSuccessTransactionalFragmentBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToGroup, Object component) {
        // attachToGroup decides whether the inflated root is added to group; the cast holds
        // because this layout id produces this binding type.
        return (QrWalletLinkCardSuccessTransactionalFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.qr_wallet_link_card_success_transactional_fragment, group, attachToGroup, component);
    }

    public static QrWalletLinkCardSuccessTransactionalFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QrWalletLinkCardSuccessTransactionalFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and does not attach the result, so the caller must add the root
        // view itself.
        return (QrWalletLinkCardSuccessTransactionalFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.qr_wallet_link_card_success_transactional_fragment, null, false, component);
    }

    public static QrWalletLinkCardSuccessTransactionalFragmentBinding bind(View view) {
        // Binds to a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QrWalletLinkCardSuccessTransactionalFragmentBinding bind(View view, Object component) {
        return (QrWalletLinkCardSuccessTransactionalFragmentBinding) bind(component, view, R.layout.qr_wallet_link_card_success_transactional_fragment);
    }
}
