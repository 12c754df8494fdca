/*
 * Implements the binding for payment_external_webview_fragment, which holds a ConstraintLayout
 * root and a WebView and has no bound variables. Construction maps the views once, tags the root
 * with this binding, and marks it dirty. A later executeBindings has nothing to apply and only
 * clears the dirty flag, which is all hasPendingBindings reads.
 */
package com.ixvaza.payments.external.webview.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.payments.external.webview.R;

public class PaymentExternalWebviewFragmentBindingImpl extends PaymentExternalWebviewFragmentBinding  {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the WebView is looked up by view id, landing in slot 1; the root fills slot 0 by
        // its tag.
        sViewsWithIds.put(R.id.paymentWebView, 1);
    }

    public PaymentExternalWebviewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the size of the bindings array, one slot for the root and one for the WebView,
        // which the next constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private PaymentExternalWebviewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.webkit.WebView) bindings[1]
            );
        // Clears the mapping tag on the root and attaches this binding to root, in that order,
        // before the first rebind is requested.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags begins as all ones; narrowing it to 1 still leaves it nonzero, so
                // hasPendingBindings stays true until executeBindings sets it to 0.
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
            // Every variable id is accepted as set, yet nothing is stored because this binding has
            // no variables.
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
