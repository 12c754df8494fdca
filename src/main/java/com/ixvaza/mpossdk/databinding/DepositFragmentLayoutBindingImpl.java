/*
 * Binding for the layout variant that contains the root, the pager include and the disclaimer
 * text; the detail frame, divider and guideline are passed to the superclass as null. It declares
 * no variables, so its binding pass does nothing except clear the dirty flag that invalidateAll
 * sets.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.View;

import com.ixvaza.mpossdk.R;

public class DepositFragmentLayoutBindingImpl extends DepositFragmentLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot indices for mapBindings: root at 0, pager at 1 and disclaimer at 2, for a total
        // count of 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.deposits_pager, 1);
        sViewsWithIds.put(R.id.disclaimer_deposits, 2);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DepositFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DepositFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , null
            , (bindings[1] != null) ? com.ixvaza.mpossdk.databinding.DepositsPagerLayoutBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[2]
            , null
            , null
            );
        this.clRoot.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 so that exactly one rebind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; clearing the flag makes hasPendingBindings return false
            // after the first pass.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
