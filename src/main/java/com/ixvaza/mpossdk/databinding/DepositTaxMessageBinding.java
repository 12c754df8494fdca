package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

/**
 * Data binding for the {@code deposit_tax_message} layout.
 */
public abstract class DepositTaxMessageBinding extends ViewDataBinding {

    // variable text
    /**
     * Sets the variable text with value of type {@code String}.
     */
    public abstract void setText(String text);

    /**
     * Gets the current value for variable {@code text} of type {@code String}.
     *
     * @return The value or {@code null}
     */
    public String getText() {
        return mText;
    }

    protected DepositTaxMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
                    , AppCompatTextView depositTaxMessage
                    , AppCompatImageView depositTaxMessageIcon
                    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.depositTaxMessage = depositTaxMessage;
        this.depositTaxMessageIcon = depositTaxMessageIcon;
    }

    @Bindable
    protected String mText;


    public final AppCompatTextView depositTaxMessage;

    public final AppCompatImageView depositTaxMessageIcon;

    // INFLATION
    /**
     * Inflates the layout {@code deposit_tax_message} without a parent, using the default component.
     *
     * @param inflater The LayoutInflater used to inflate the binding.
     * @return A new instance of the binding class inflated.
     */
    public static DepositTaxMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout {@code deposit_tax_message} without a parent.
     *
     * @param inflater The LayoutInflater used to inflate the binding.
     * @param component The DataBindingComponent or null.
     * @return A new instance of the binding class inflated.
     */
    @Deprecated
    public static DepositTaxMessageBinding inflate(LayoutInflater inflater, Object component) {
        return (DepositTaxMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.deposit_tax_message
            , null, false, component);
    }

    /**
     * Inflates the layout {@code deposit_tax_message} using the default component.
     *
     * @param inflater The LayoutInflater used to inflate the binding.
     * @param parent The ViewGroup whose LayoutParams will be used to inflate the binding.
     * @param attachToParent Whether to attach the inflated hierarchy to the parent.
     * @return A new instance of the binding class inflated.
     */
    public static DepositTaxMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout {@code deposit_tax_message}.
     *
     * @param inflater The LayoutInflater used to inflate the binding.
     * @param parent The ViewGroup whose LayoutParams will be used to inflate the binding.
     * @param attachToParent Whether to attach the inflated hierarchy to the parent.
     * @param component The DataBindingComponent or null.
     * @return A new instance of the binding class inflated.
     */
    @Deprecated
    public static DepositTaxMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent, Object component) {
        return (DepositTaxMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.deposit_tax_message, parent, attachToParent, component);
    }

    // BIND
    /**
     * Binds an already inflated {@code deposit_tax_message} view using the default component.
     *
     * @param rootView The root view of the inflated layout.
     * @return A new instance of the binding class.
     */
    public static DepositTaxMessageBinding bind(View rootView) {
        return bind(rootView, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated {@code deposit_tax_message} view.
     *
     * @param rootView The root view of the inflated layout.
     * @param component The DataBindingComponent or null.
     * @return A new instance of the binding class.
     */
    @Deprecated
    public static DepositTaxMessageBinding bind(View rootView, Object component) {
        return (DepositTaxMessageBinding)bind(component, rootView, R.layout.deposit_tax_message);
    }
}
