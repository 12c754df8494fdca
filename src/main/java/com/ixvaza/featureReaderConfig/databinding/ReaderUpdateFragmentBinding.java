/*
 * Declares the field set for the reader_update_fragment layout (root layout, guideline, gear and
 * reader images, a loading view and three texts), a nullable ReaderConfigureViewModel slot, and
 * static inflate and bind factories. Every factory resolves to ViewDataBinding.inflateInternal or
 * bind with this layout id. The overloads lacking a component argument fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ReaderUpdateFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline hGuideline;
    @NonNull
    public final android.widget.ImageView ivGearBig;
    @NonNull
    public final android.widget.ImageView ivGearSmall;
    @NonNull
    public final android.widget.ImageView ivReader;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View pbLoading;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvWaitText1;
    @NonNull
    public final android.widget.TextView tvWaitText2;
    /**
     * Null until a model is passed to the concrete setViewModel; getViewModel returns it
     * unchanged.
     */
    @Bindable
    protected com.ixvaza.featureReaderConfig.ui.update.configure.ReaderConfigureViewModel mViewModel;

    protected ReaderUpdateFragmentBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout clRoot
        , androidx.constraintlayout.widget.Guideline hGuideline
        , android.widget.ImageView ivGearBig
        , android.widget.ImageView ivGearSmall
        , android.widget.ImageView ivReader
        , android.view.View pbLoading
        , android.widget.TextView tvTitle
        , android.widget.TextView tvWaitText1
        , android.widget.TextView tvWaitText2
    ) {
        // The 0 declares no observable local fields; the concrete class accordingly reacts to no
        // field changes.
        super(_bindingComponent, _root, 0);
        this.clRoot = clRoot;
        this.hGuideline = hGuideline;
        this.ivGearBig = ivGearBig;
        this.ivGearSmall = ivGearSmall;
        this.ivReader = ivReader;
        this.pbLoading = pbLoading;
        this.tvTitle = tvTitle;
        this.tvWaitText1 = tvWaitText1;
        this.tvWaitText2 = tvWaitText2;
    }
    /**
     * Abstract so the concrete class decides what storing the model triggers.
     */
    public abstract void setViewModel(@Nullable com.ixvaza.featureReaderConfig.ui.update.configure.ReaderConfigureViewModel viewModel);
    @Nullable
    public com.ixvaza.featureReaderConfig.ui.update.configure.ReaderConfigureViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ReaderUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; false uses root only for layout parameters, and
        // root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReaderUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReaderUpdateFragmentBinding>inflateInternal(inflater, R.layout.reader_update_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static ReaderUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReaderUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the returned tree is detached until the caller adds
        // getRoot() somewhere.
        return ViewDataBinding.<ReaderUpdateFragmentBinding>inflateInternal(inflater, R.layout.reader_update_fragment, null, false, component);
    }
    @NonNull
    public static ReaderUpdateFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReaderUpdateFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a reader_update_fragment layout for the cast to hold.
        return (ReaderUpdateFragmentBinding)bind(component, view, R.layout.reader_update_fragment);
    }
}
