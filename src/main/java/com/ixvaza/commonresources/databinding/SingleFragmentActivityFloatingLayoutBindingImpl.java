/*
 * Concrete binding for the floating layout. `mapBindings` gathers the layout's views into a
 * two-slot array, and the constructor passes them to the base class. A single dirty bit, guarded
 * by `synchronized(this)`, tracks pending work; with no variables, `executeBindings` only clears
 * that bit.
 */
package com.ixvaza.commonresources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.commonresources.R;

public class SingleFragmentActivityFloatingLayoutBindingImpl extends SingleFragmentActivityFloatingLayoutBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the container's id to slot 1; slot 0 is the tagged root, mainFrame.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 1);
    }

    private long mDirtyFlags = -1L;

    public SingleFragmentActivityFloatingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the size of the slot array that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private SingleFragmentActivityFloatingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the tag that the binding layout placed on the root once its view has been mapped.
        this.mainFrame.setTag(null);
        // Links this binding to the root view, so later bind calls on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the only dirty bit; requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variableId without storing anything, since the layout declares
        // no variables.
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
            // Nothing to push to the views, so clearing the flag completes a rebind.
            mDirtyFlags = 0;
        }
    }
}
