/*
 * Concrete binding for the transparent toolbar layout. The public constructor gathers the root and
 * three id-mapped views through mapBindings and passes them to the base class in its own parameter
 * order. It then tags the root and schedules a first rebind. The dirty-flag methods keep
 * ViewDataBinding's rebind cycle running although no variables are bound.
 */
package com.ixvaza.commonresources.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.ixvaza.commonresources.R;

public class TransparentToolbarBindingImpl extends TransparentToolbarBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill slots 1 to 3, and the root FrameLayout takes slot 0.
        sViewsWithIds.put(R.id.ib_backButtom, 1);
        sViewsWithIds.put(R.id.tv_toolbarTitle, 2);
        sViewsWithIds.put(R.id.tv_toolbarSubtitle, 3);
    }

    public TransparentToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private TransparentToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 holds the subtitle and slot 2 the title. The order is swapped here because the
        // base constructor lists the subtitle before the title.
        super(bindingComponent, root, (FrameLayout) bindings[0], (AppCompatImageButton) bindings[1],
            (TextView) bindings[3], (TextView) bindings[2]);
        this.fakeToolbarContrainter.setTag(null);
        setRootTag(root);
        // The root is tagged only after mapBindings has read the layout's tags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. Setting it keeps hasPendingBindings true until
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
