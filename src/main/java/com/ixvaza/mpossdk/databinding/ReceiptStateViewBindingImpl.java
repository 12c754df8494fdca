/*
 * Implements the receipt state binding, which binds no variables. The root ZigzagView is mapped by
 * its binding tag, and the title and list are found by the ids registered in sViewsWithIds.
 * mDirtyFlags only records that a pass is pending, and executeBindings clears it without touching
 * any view.
 */
package com.ixvaza.mpossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;

import ir.beigirad.zigzagview.ZigzagView;

public class ReceiptStateViewBindingImpl extends ReceiptStateViewBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ZigzagView mboundView0;

    static {
        // Maps each view id to its slot in the array mapBindings fills, so receiptTitle lands in
        // bindings[1] and sharingMethodsList in bindings[2].
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.receiptTitle, 1);
        sViewsWithIds.put(R.id.sharingMethodsList, 2);
    }

    public ReceiptStateViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ReceiptStateViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (RecyclerView) bindings[2]);
        // -1 marks everything dirty until invalidateAll below sets the single bit 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ZigzagView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id but stores nothing, since this layout declares no variables.
        return true;
    }

    public void executeBindings() {
        synchronized (this) {
            // Only resets the flags, so hasPendingBindings reports false after a pass.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }
}
