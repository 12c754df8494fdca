/*
 * Concrete binding for the editable amount row. mapBindings fills a four-slot array from the root:
 * slot 0 is the root itemLayout and slots 1 to 3 come from sViewsWithIds. The layout has no
 * variables or observed fields, so the dirty flags only record that a rebind was requested, and
 * executeBindings just clears them.
 */
package com.ixvaza.mpossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;
import com.ixvaza.view.text.AmountEditText;

public class EditableAmountSummaryItemViewBindingImpl extends EditableAmountSummaryItemViewBinding {
    /**
     * null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means "everything dirty"; access is synchronized because requestRebind may lead to
     * executeBindings on another thread.
     */
    private long mDirtyFlags;

    static {
        // Maps each view id to its slot in the bindings array; the root takes slot 0, so only
        // slots 1 to 3 are listed.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.inputAmount, 1);
        sViewsWithIds.put(R.id.label, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }

    public EditableAmountSummaryItemViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the slot count: the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EditableAmountSummaryItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // _localFieldCount is 0, and the casts follow the slots in sViewsWithIds, with bindings[0]
        // as the root.
        super(bindingComponent, root, 0, (View) bindings[3], (AmountEditText) bindings[1], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        // Clears the root's tag before setRootTag stores this binding on it.
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
