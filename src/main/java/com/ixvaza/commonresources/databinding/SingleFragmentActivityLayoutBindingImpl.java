/*
 * Concrete binding for the single-fragment layout, whose root is the only mapped view. Pending
 * work is tracked with one dirty bit under `synchronized(this)`; with no variables,
 * `executeBindings` only clears it.
 */
package com.ixvaza.commonresources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SingleFragmentActivityLayoutBindingImpl extends SingleFragmentActivityLayoutBinding {

    private long mDirtyFlags = -1L;

    public SingleFragmentActivityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough; with no extra ids to map, slot 0 holds the tagged root, flContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private SingleFragmentActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[0]
            );
        // Removes the binding layout's tag from the root once it has been mapped.
        this.flContainer.setTag(null);
        // Associates this binding with the root, so bind on that view can retrieve it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks the single dirty bit and asks for executeBindings to be scheduled.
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
        // Returns true for any variableId without storing anything, as no variables are declared.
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
            // Nothing to update on the views, so clearing the flag finishes the rebind.
            mDirtyFlags = 0;
        }
    }
}
