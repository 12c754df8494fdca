/*
 * Declares the data-binding base for the receipt HTML layout and exposes its close ImageView and
 * WebView as public final fields. Every static bind and inflate overload ends in ViewDataBinding's
 * helpers keyed by R.layout.activity_receipt_htmlactivity, and the overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

public abstract class ActivityReceiptHtmlactivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final WebView webview;

    /**
     * localFieldCount goes to ViewDataBinding, and the two views arrive already looked up by the
     * subclass constructor.
     */
    protected ActivityReceiptHtmlactivityBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull ImageView closeButton, @NonNull WebView webview) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.webview = webview;
    }

    @NonNull
    @Deprecated
    public static ActivityReceiptHtmlactivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves to ViewDataBinding's static bind for this layout id, which is typed as a
        // generic ViewDataBinding, so the cast relies on the layout being mapped to this class.
        return (ActivityReceiptHtmlactivityBinding) ActivityReceiptHtmlactivityBinding.bind(component, view, R.layout.activity_receipt_htmlactivity);
    }

    public static ActivityReceiptHtmlactivityBinding bind(@NonNull View view) {
        return ActivityReceiptHtmlactivityBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReceiptHtmlactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal handles attachToRoot itself and returns the binding created for the
        // inflated root.
        return (ActivityReceiptHtmlactivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_receipt_htmlactivity, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReceiptHtmlactivityBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityReceiptHtmlactivityBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReceiptHtmlactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityReceiptHtmlactivityBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReceiptHtmlactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent.
        return (ActivityReceiptHtmlactivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_receipt_htmlactivity, null, false, component);
    }
}
