/*
 * Concrete binding for the single nav host layout. The public constructor collects the layout's
 * views through mapBindings and passes them to the base class in its own parameter order. It then
 * tags the root and schedules a first rebind. The dirty-flag methods run ViewDataBinding's rebind
 * cycle for a layout with no variables or expressions.
 */
package com.ixvaza.commonresources.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.ixvaza.commonresources.R;

public class SingleNavHostFragmentActivityLayoutBindingImpl extends SingleNavHostFragmentActivityLayoutBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sets the bindings-array slot for each view found by id. Slot 0 has no entry because it
        // is taken by the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 1);
        sViewsWithIds.put(R.id.nav_host_fragment, 2);
    }

    public SingleNavHostFragmentActivityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root ScrollView, and 1 and 2 for the ConstraintLayout and
        // FragmentContainerView mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private SingleNavHostFragmentActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[1],
            (FragmentContainerView) bindings[2], (ScrollView) bindings[0]);
        this.svRoot.setTag(null);
        // The root is tagged only after mapBindings has read the layout's tags.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. Setting it makes hasPendingBindings return true until
                // executeBindings clears it.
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
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind only resets the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id, although no value is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
