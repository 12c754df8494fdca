/*
 * Concrete binding for reader_qpos_test_activity. The static SparseIntArray maps each view id to a
 * slot, mapBindings fills an 11-slot array from the root, and the constructor passes those slots
 * to the superclass fields. The layout declares no variables or observed fields, so
 * executeBindings only clears the dirty flag that invalidateAll sets, and setVariable and
 * onFieldChange store nothing.
 */
package com.ixvaza.mpossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;

public class ReaderQposTestActivityBindingImpl extends ReaderQposTestActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is not in this map; the constructor reads bindings[0] as the root ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending; executeBindings sets it to 0 and invalidateAll sets it to
     * 1.
     */
    private long mDirtyFlags = -1;

    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.b_scan, 1);
        sViewsWithIds.put(R.id.b_selectFirst, 2);
        sViewsWithIds.put(R.id.b_configure, 3);
        sViewsWithIds.put(R.id.b_disconnect, 4);
        sViewsWithIds.put(R.id.tv_readerLog, 5);
        sViewsWithIds.put(R.id.tv_error, 6);
        sViewsWithIds.put(R.id.b_info, 7);
        sViewsWithIds.put(R.id.tv_info, 8);
        sViewsWithIds.put(R.id.separator, 9);
        sViewsWithIds.put(R.id.list, 10);
    }

    public ReaderQposTestActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots cover index 0 for the root plus ids 1 to 10 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ReaderQposTestActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: bConfigure comes from
        // slot 3 and bScan from slot 1, for example.
        super(bindingComponent, root, 0, (Button) bindings[3], (Button) bindings[4], (Button) bindings[7], (Button) bindings[1], (Button) bindings[2], (ConstraintLayout) bindings[0], (RecyclerView) bindings[10], (View) bindings[9], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[5]);
        this.clRoot.setTag(null);
        // Tagging the root links this binding to the view, and invalidateAll then marks it dirty
        // and requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings clears the flag.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Reports any variable id as handled, though nothing is stored.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
