/*
 * Concrete binding for the bottom sheet layout. The constructor lets `mapBindings` walk the view
 * tree into a six-slot array, hands the slots to the parent constructor, tags the root and then
 * marks the binding dirty. Because the layout has no expressions, `executeBindings` only clears
 * the dirty flag.
 */
package com.ixvaza.featureReaderConfig.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.featureReaderConfig.R;

public class ReaderLookupBottomsheetBindingImpl extends ReaderLookupBottomsheetBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root `ConstraintLayout`,
     * which is found without an id.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomSheetTitle, 1);
        sViewsWithIds.put(R.id.bottomSheetCaption, 2);
        sViewsWithIds.put(R.id.searchingProgress, 3);
        sViewsWithIds.put(R.id.headerGuideline, 4);
        sViewsWithIds.put(R.id.readersList, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ReaderLookupBottomsheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ReaderLookupBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the id map, not parameter order. For example, `bottomSheetTitle` sits
        // in slot 1 but is the second argument, while `bottomSheetCaption` in slot 2 is the first.
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (Guideline) bindings[4]
            , (RecyclerView) bindings[5]
            , (ProgressBar) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing this tag and then setting the root tag lets a later `bind` call on `root` find
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag. `hasPendingBindings` reports true until
                // `executeBindings` resets the value to 0; the field starts with all bits set
                // before this call replaces it.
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
        // Returns true for any id without storing anything, since this binding declares no
        // variables.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
