/*
 * Connects the reader-selection screen layout to its views and accepts a ReaderSelectionViewModel,
 * but drives no view values: executeBindings only clears the pending flags. The static table maps
 * five view ids to slots 1 to 5 of the array that mapBindings fills, and slot 0 holds the root
 * ConstraintLayout. The private constructor casts each slot into the matching view field of
 * ReaderSelectionFragmentBinding.
 */
package com.ixvaza.featureReaderConfig.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.featureReaderConfig.BR;
import com.ixvaza.featureReaderConfig.R;
import com.ixvaza.featureReaderConfig.ui.selection.ReaderSelectionViewModel;

public class ReaderSelectionFragmentBindingImpl extends ReaderSelectionFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must agree with the casts in the private constructor and stay below
        // the six slots requested from mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.description, 1);
        sViewsWithIds.put(R.id.readersList, 2);
        sViewsWithIds.put(R.id.canChangeReaderLayout, 3);
        sViewsWithIds.put(R.id.iconSettings, 4);
        sViewsWithIds.put(R.id.textSettings, 5);
    }

    public ReaderSelectionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReaderSelectionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // The root's layout tag is no longer needed once mapping is done; clearing it and then
        // calling setRootTag attaches this binding to root.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true; 0x2 is the only bit
                // this class sets, and executeBindings resets it to 0.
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
        if (BR.viewModel == variableId) {
            setViewModel((ReaderSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReaderSelectionViewModel ViewModel) {
        // Only stores the model; it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so every change report is declined.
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
