/*
 * Concrete binding for the deposits list layout. mapBindings walks the view tree into a three-slot
 * array: the root layout in slot 0, the empty-list include in slot 1 and the RecyclerView in slot
 * 2, as set by sViewsWithIds. The constructor hands these to the parent class. One long of dirty
 * flags, guarded by synchronized(this), records pending work. invalidateAll sets it and requests a
 * rebind, and executeBindings only clears it, since no view expressions are bound.
 */
package com.ixvaza.mpossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;

public class DepositsListLayoutBindingImpl extends DepositsListLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_detail, 1);
        sViewsWithIds.put(R.id.depositRecyclerView, 2);
    }

    public DepositsListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the number of binding slots; no included layouts are declared, so sIncludes is
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DepositsListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (bindings[1] != null) ? com.ixvaza.mpossdk.databinding.EmptyListViewBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag left on the root layout by inflation; setRootTag then links the root view
        // to this binding.
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the binding dirty and replaces the all-ones start value before any
                // binding runs.
                mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            setViewModel((o.DepositsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(o.DepositsViewModel ViewModel) {
        // Stores the model without touching mDirtyFlags or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the constructor passes 0 local fields, so
        // no change is acted on.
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
