/*
 * Declares the binding for the QPOS error list item, holding the error image and message views
 * plus the bound QposError. Its static factories inflate or bind the list_item_qpos_error_dialog
 * layout and return the generated subclass, which supplies setError and does the rendering.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

import core.QposError;

@SuppressWarnings("unchecked")
public abstract class ListItemQposErrorDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView qposErrorImage;
    @NonNull
    public final TextView qposErrorMessage;
    /**
     * Returned by getError and written by the subclass's setError, which also schedules the
     * rebind.
     */
    @Bindable
    protected QposError mError;

    /**
     * _localFieldCount is the number of observable fields the subclass may register; the two views
     * come from the subclass's mapped bindings array.
     */
    protected ListItemQposErrorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView qposErrorImage, TextView qposErrorMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qposErrorImage = qposErrorImage;
        this.qposErrorMessage = qposErrorMessage;
    }

    public abstract void setError(@Nullable QposError error);

    @Nullable
    public QposError getError() {
        return mError;
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the inflated view is added
     * to root or root only supplies layout parameters.
     */
    @NonNull
    public static ListItemQposErrorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemQposErrorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the generated implementation for this layout id, hence the cast.
        return (ListItemQposErrorDialogBinding) ViewDataBinding.<ListItemQposErrorDialogBinding>inflateInternal(inflater, R.layout.list_item_qpos_error_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemQposErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemQposErrorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is inflated detached.
        return (ListItemQposErrorDialogBinding) ViewDataBinding.<ListItemQposErrorDialogBinding>inflateInternal(inflater, R.layout.list_item_qpos_error_dialog, null, false, component);
    }

    public static ListItemQposErrorDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemQposErrorDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ListItemQposErrorDialogBinding)bind(component, view, R.layout.list_item_qpos_error_dialog);
    }
}
