/*
 * Implements the binding for the web-view layout with no variables. It maps the root and the one
 * id-tagged WebView into fields and tracks pending work with a single dirty flag. The constructor
 * sets the flag through invalidateAll. hasPendingBindings then reports true until executeBindings
 * runs, and executeBindings just resets the flag to 0 because there are no values to push into the
 * views.
 */
package com.ixvaza.payments.external.webview.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.payments.external.webview.R;

public class FragmentPaymentWebviewBindingImpl extends FragmentPaymentWebviewBinding  {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Sends the WebView's id to slot 1 of the bindings array; slot 0 is the root, which
        // mapBindings finds by its tag instead.
        sViewsWithIds.put(R.id.paymentWebView, 1);
    }

    public FragmentPaymentWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 2 slots and walks root once, so bindings[0] is the root and
        // bindings[1] the WebView by the time the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentPaymentWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.webkit.WebView) bindings[1]
            );
        // Drops the tag used to find the root during mapping, then records this binding on root so
        // a later lookup of that view's binding returns this object.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with all bits set and any nonzero value means a rebind is
                // pending; setting 1 here and calling requestRebind schedules executeBindings to
                // clear it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are kept: every id is reported as set and the value is discarded.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
