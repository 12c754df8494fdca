/*
 * Binding for the prepaid_card_data layout that exposes six views: the container, the card image,
 * the card info row and the name, number and date texts. It declares no variables, so callers fill
 * the views themselves through these fields. The inflate overloads inflate the layout and build
 * the binding, while the bind overloads attach to views that are already inflated. The overloads
 * without a component use the default binding component.
 */
package com.ixvaza.viewutils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.viewutils.R;

@SuppressWarnings("RestrictedApi")
public abstract class PrepaidCardDataBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ImageView ivCard;

    @NonNull
    public final LinearLayout llCardInfo;

    @NonNull
    public final TextView tvCardDate;

    @NonNull
    public final TextView tvCardName;

    @NonNull
    public final TextView tvCardNumber;

    protected PrepaidCardDataBinding(Object _bindingComponent, View _root, ConstraintLayout clContainer, ImageView ivCard, LinearLayout llCardInfo, TextView tvCardDate, TextView tvCardName, TextView tvCardNumber) {
        // Zero local fields, because nothing in this layout is observed.
        super(_bindingComponent, _root, 0);
        this.clContainer = clContainer;
        this.ivCard = ivCard;
        this.llCardInfo = llCardInfo;
        this.tvCardDate = tvCardDate;
        this.tvCardName = tvCardName;
        this.tvCardNumber = tvCardNumber;
    }

    @NonNull
    public static PrepaidCardDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrepaidCardDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout resource selects the matching binding class for the inflated views; root and
        // attachToRoot act as in a normal inflate.
        return ViewDataBinding.<PrepaidCardDataBinding>inflateInternal(inflater, R.layout.prepaid_card_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PrepaidCardDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrepaidCardDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the caller must add the root view itself.
        return ViewDataBinding.<PrepaidCardDataBinding>inflateInternal(inflater, R.layout.prepaid_card_data, null, false, bindingComponent);
    }

    public static PrepaidCardDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrepaidCardDataBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from prepaid_card_data for the cast to this type to succeed.
        return (PrepaidCardDataBinding)bind(bindingComponent, view, R.layout.prepaid_card_data);
    }
}
