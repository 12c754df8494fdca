/*
 * Binding for the dialog_list_item layout that exposes its image and message views and a bindable
 * DialogItem variable. The inflate overloads inflate the layout and build the binding, and the
 * bind overloads wrap a view that is already inflated. The shorter overloads use the default
 * binding component. The concrete subclass stores the item through setItem and copies the item's
 * image and message into the two views.
 */
package com.ixvaza.viewutils.databinding;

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

import com.ixvaza.viewutils.R;
import com.ixvaza.viewutils.dialogs.genericAlert.adapter.DialogItem;

@SuppressWarnings("RestrictedApi")
public abstract class DialogListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView qposErrorImage;

    @NonNull
    public final TextView qposErrorMessage;

    /**
     * Holds the last item passed to setItem; getItem returns it and may return null.
     */
    @Bindable
    protected DialogItem mItem;

    protected DialogListItemBinding(Object _bindingComponent, View _root, ImageView qposErrorImage, TextView qposErrorMessage) {
        // The 0 is the count of observable local fields, so none are tracked.
        super(_bindingComponent, _root, 0);
        this.qposErrorImage = qposErrorImage;
        this.qposErrorMessage = qposErrorMessage;
    }

    public abstract void setItem(@Nullable DialogItem item);

    @Nullable
    public DialogItem getItem() {
        return mItem;
    }

    @NonNull
    public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout resource selects the matching binding class for the inflated views; root and
        // attachToRoot act as in a normal inflate.
        return ViewDataBinding.<DialogListItemBinding>inflateInternal(inflater, R.layout.dialog_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DialogListItemBinding>inflateInternal(inflater, R.layout.dialog_list_item, null, false, bindingComponent);
    }

    public static DialogListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from dialog_list_item for the cast to this type to succeed.
        return (DialogListItemBinding)bind(bindingComponent, view, R.layout.dialog_list_item);
    }
}
