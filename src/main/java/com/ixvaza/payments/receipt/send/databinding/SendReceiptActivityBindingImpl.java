/*
 * Concrete binding for the activity layout: construction maps one view, marks the binding dirty
 * and requests a rebind, and executeBindings only clears the dirty flag.
 */
package com.ixvaza.payments.receipt.send.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

public class SendReceiptActivityBindingImpl extends SendReceiptActivityBinding {

    /**
     * Starts with every bit set so the binding counts as pending even before invalidateAll runs;
     * any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public SendReceiptActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the single view it is told about into slot 0, which the private
        // constructor then casts to the nav host.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SendReceiptActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] mBindings) {
        super(bindingComponent, root, (FragmentContainerView) mBindings[0]);
        this.nationalIdNavHost.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Guarded by this lock because requestRebind may schedule executeBindings later, and
            // that method clears the same field.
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
        // Reports every id as accepted while storing nothing, so setting a variable never changes
        // the views.
        return true;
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
}
