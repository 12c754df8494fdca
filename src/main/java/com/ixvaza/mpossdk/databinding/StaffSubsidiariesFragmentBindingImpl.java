/*
 * Binds the staff subsidiaries fragment layout, a root container holding one list, to an optional
 * ItemsViewModel. The constructor maps the view tree into a two-slot bindings array, casts slot 0
 * to the container and slot 1 to the list, then marks the binding dirty and requests a rebind.
 * setVariable sends the viewModel id to setViewModel, which only stores the model. executeBindings
 * only clears the dirty flags, so a stored view model changes no view through this class.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;

import app.ItemsViewModel;

public class StaffSubsidiariesFragmentBindingImpl extends StaffSubsidiariesFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps the list's id to slot 1 of the bindings array; slot 0 is the root, which needs no
        // entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list, 1);
    }

    public StaffSubsidiariesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the slot count, one for the root container and one for the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private StaffSubsidiariesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        // Clearing the container's tag drops the layout tag that data binding reads while mapping,
        // and setRootTag then tags the root with this binding instead.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set; no code here tests single bits, so any nonzero value simply
                // makes hasPendingBindings report true.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves the binding untouched and returns false, so callers can
        // tell the id was not recognized.
        if (BR.viewModel == variableId) {
            setViewModel((ItemsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ItemsViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, so assigning a model does not trigger
        // executeBindings.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing is the whole rebind, after which hasPendingBindings stays false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then lowers it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
