/*
 * Binding base type for the payment_button_share_fragment layout. It exposes the layout's views as
 * final fields and holds one bindable PaymentViewModel2 variable. The static inflate and bind
 * factories use the default DataBindingComponent unless one is passed, and they delegate to
 * ViewDataBinding, which builds the concrete subclass. Setting the view model is left abstract so
 * that the subclass can mark its pending work and schedule a rebind.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

import o.PaymentViewModel2;

public abstract class PaymentButtonShareFragmentBinding extends ViewDataBinding {
    public final View background;

    @NonNull
    public final AppCompatTextView description;

    public final Button finishBtn;

    @NonNull
    public final AppCompatImageView icnUrl;

    public final Button shareBtn;

    @NonNull
    public final AppCompatImageView successImage;

    @NonNull
    public final ConstraintLayout successLayout;

    @NonNull
    public final AppCompatTextView textSmall;

    @NonNull
    public final AppCompatTextView total;

    @NonNull
    public final AppCompatTextView url;

    /**
     * Holds the value last passed to setViewmodel in the subclass. getViewmodel reads it back, and
     * so do the generated click handlers when a button is pressed.
     */
    @Bindable
    protected PaymentViewModel2 mViewmodel;

    /**
     * Receives the view references that the subclass already resolved from the inflated layout.
     * _localFieldCount tells the base class how many observable slots to track for this binding.
     */
    protected PaymentButtonShareFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, View background, AppCompatTextView description, Button finishBtn, AppCompatImageView icnUrl, Button shareBtn, AppCompatImageView successImage, ConstraintLayout successLayout, AppCompatTextView textSmall, AppCompatTextView total, AppCompatTextView url) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.description = description;
        this.finishBtn = finishBtn;
        this.icnUrl = icnUrl;
        this.shareBtn = shareBtn;
        this.successImage = successImage;
        this.successLayout = successLayout;
        this.textSmall = textSmall;
        this.total = total;
        this.url = url;
    }

    /**
     * Implemented by the generated subclass, which also marks the binding dirty and requests a
     * rebind.
     */
    public abstract void setViewmodel(@Nullable PaymentViewModel2 viewmodel);

    @Nullable
    public PaymentViewModel2 getViewmodel() {
        return this.mViewmodel;
    }

    @NonNull
    public static PaymentButtonShareFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component. When attachToRoot is true, the inflated tree is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PaymentButtonShareFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and creates the binding class registered for it,
        // which is why the result is cast to this type.
        return (PaymentButtonShareFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.payment_button_share_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static PaymentButtonShareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PaymentButtonShareFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so no parent layout params are applied to the
        // inflated root.
        return (PaymentButtonShareFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.payment_button_share_fragment, null, false, component);
    }

    public static PaymentButtonShareFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentButtonShareFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view. The layout id tells the binding mapper which binding
        // class to build for that view.
        return (PaymentButtonShareFragmentBinding) bind(component, view, R.layout.payment_button_share_fragment);
    }
}
