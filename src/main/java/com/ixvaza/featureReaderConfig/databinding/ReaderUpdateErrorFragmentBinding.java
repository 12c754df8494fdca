/*
 * Declares the error screen's eight view fields and a nullable ReaderConfigureErrorViewModel slot,
 * plus static factories for the reader_update_error_fragment layout. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id and casts the result to this type.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * matching overload that takes one.
 */
package com.ixvaza.featureReaderConfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.featureReaderConfig.R;

public abstract class ReaderUpdateErrorFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button bRetry;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final android.widget.ImageButton ibBack;
    @NonNull
    public final android.widget.ImageView ivPhone;
    @NonNull
    public final android.widget.ImageView ivWarning;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvSupport;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Null until the concrete setViewModel stores a model; getViewModel returns it unchanged.
     */
    @Bindable
    protected com.ixvaza.featureReaderConfig.ui.update.configure.ReaderConfigureErrorViewModel mViewModel;

    protected ReaderUpdateErrorFragmentBinding(Object _bindingComponent, View _root
        , android.widget.Button bRetry
        , androidx.constraintlayout.widget.ConstraintLayout clRoot
        , android.widget.ImageButton ibBack
        , android.widget.ImageView ivPhone
        , android.widget.ImageView ivWarning
        , android.widget.TextView tvDescription
        , android.widget.TextView tvSupport
        , android.widget.TextView tvTitle
    ) {
        // The 0 declares no observable local fields, which is why the concrete onFieldChange has
        // nothing to handle.
        super(_bindingComponent, _root, 0);
        this.bRetry = bRetry;
        this.clRoot = clRoot;
        this.ibBack = ibBack;
        this.ivPhone = ivPhone;
        this.ivWarning = ivWarning;
        this.tvDescription = tvDescription;
        this.tvSupport = tvSupport;
        this.tvTitle = tvTitle;
    }
    public abstract void setViewModel(@Nullable com.ixvaza.featureReaderConfig.ui.update.configure.ReaderConfigureErrorViewModel viewModel);
    @Nullable
    public com.ixvaza.featureReaderConfig.ui.update.configure.ReaderConfigureErrorViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ReaderUpdateErrorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReaderUpdateErrorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReaderUpdateErrorFragmentBinding>inflateInternal(inflater, R.layout.reader_update_error_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static ReaderUpdateErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same result as inflating with a null parent and no attaching, so the returned tree is
        // detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReaderUpdateErrorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds getRoot() to a
        // container itself.
        return ViewDataBinding.<ReaderUpdateErrorFragmentBinding>inflateInternal(inflater, R.layout.reader_update_error_fragment, null, false, component);
    }
    @NonNull
    public static ReaderUpdateErrorFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReaderUpdateErrorFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a reader_update_error_fragment layout for the cast to hold.
        return (ReaderUpdateErrorFragmentBinding)bind(component, view, R.layout.reader_update_error_fragment);
    }
}
