/*
 * Declares the success screen's five view fields and a nullable ReaderConfigureSuccessViewModel
 * slot, plus static factories for the reader_update_success_fragment layout. Each overload without
 * a component argument passes DataBindingUtil.getDefaultComponent() to the one that takes a
 * component. That overload calls ViewDataBinding.inflateInternal or bind with the layout id and
 * returns the result as this type.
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

public abstract class ReaderUpdateSuccessFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final android.widget.ImageButton ibBackButtom;
    @NonNull
    public final android.widget.ImageView ivWarning;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Null until the concrete setViewModel stores a model; getViewModel returns it unchanged.
     */
    @Bindable
    protected com.ixvaza.featureReaderConfig.ui.update.configure.ReaderConfigureSuccessViewModel mViewModel;

    protected ReaderUpdateSuccessFragmentBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout clRoot
        , android.widget.ImageButton ibBackButtom
        , android.widget.ImageView ivWarning
        , android.widget.TextView tvDescription
        , android.widget.TextView tvTitle
    ) {
        // The 0 declares no observable local fields for this layout.
        super(_bindingComponent, _root, 0);
        this.clRoot = clRoot;
        this.ibBackButtom = ibBackButtom;
        this.ivWarning = ivWarning;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }
    public abstract void setViewModel(@Nullable com.ixvaza.featureReaderConfig.ui.update.configure.ReaderConfigureSuccessViewModel viewModel);
    @Nullable
    public com.ixvaza.featureReaderConfig.ui.update.configure.ReaderConfigureSuccessViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ReaderUpdateSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; false uses root only for layout parameters, and
        // root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReaderUpdateSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReaderUpdateSuccessFragmentBinding>inflateInternal(inflater, R.layout.reader_update_success_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static ReaderUpdateSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReaderUpdateSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller must add getRoot() to a
        // container.
        return ViewDataBinding.<ReaderUpdateSuccessFragmentBinding>inflateInternal(inflater, R.layout.reader_update_success_fragment, null, false, component);
    }
    @NonNull
    public static ReaderUpdateSuccessFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReaderUpdateSuccessFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a reader_update_success_fragment layout for the cast to
        // hold.
        return (ReaderUpdateSuccessFragmentBinding)bind(component, view, R.layout.reader_update_success_fragment);
    }
}
