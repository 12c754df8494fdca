/*
 * Concrete binding for the toolbar layout. mapBindings walks the inflated tree once and fills a
 * four-slot array, and the constructor casts those slots into the base-class fields. The layout
 * has no variables or expressions, so the dirty flags only record whether a rebind was requested,
 * and executeBindings has nothing to set.
 */
package com.ixvaza.mpossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;
import com.google.android.material.appbar.AppBarLayout;

public class SingleFragmentActivityLayoutWithToolbarBindingImpl extends SingleFragmentActivityLayoutWithToolbarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child id to its slot in the array that mapBindings fills. Slot 0 holds the root,
     * which the constructor reads as clRoot.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while a rebind is pending; always accessed under the lock on this.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 1);
        sparseIntArray.put(R.id.toolbar, 2);
        sparseIntArray.put(R.id.fl_container, 3);
    }

    public SingleFragmentActivityLayoutWithToolbarBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 4 is the slot count: the root plus the three ids in sViewsWithIds. There are no included
        // layouts.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private SingleFragmentActivityLayoutWithToolbarBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (AppBarLayout) objArr[1], (ConstraintLayout) objArr[0], (FrameLayout) objArr[3], (Toolbar) objArr[2]);
        // Starts fully dirty, so hasPendingBindings reports true until the first executeBindings.
        this.mDirtyFlags = -1L;
        // Clears the tag that data binding used to find the root, before setRootTag stores this
        // binding on the view.
        this.clRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Only one flag bit is used, so 1 marks everything dirty. requestRebind then schedules
            // executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing only clears the flags.
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }
}
