/*
 * Binds a Company model to a list-item layout by copying the company's name into the name text
 * view. setCompany stores the model and sets dirty bit 0x1, invalidateAll sets bit 0x2, and
 * executeBindings later takes and clears those bits under a lock on this binding before it writes
 * the text. The logo view is looked up by id only and gets no bound value.
 */
package com.ixvaza.mpossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;

public class CompanyListItemBindingImpl extends CompanyListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the logo view into slot 2 of the bindings array built by mapBindings; slots 0 and 1
        // hold the root layout and the name view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CompanyListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots in all: root layout, name text and logo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CompanyListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // All bits are set here, and the invalidateAll call at the end of the constructor then
        // replaces them with 0x2.
        this.mDirtyFlags = -1;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; this is harmless because
                // executeBindings tests the mask 0x3, which covers both bits.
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
        // company is the only variable this binding accepts; any other id returns false so the
        // caller can report it.
        if (BR.company == variableId) {
            setCompany((com.model.ixvaza.mitaVan.model.Company) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCompany(@Nullable com.model.ixvaza.mitaVan.model.Company Company) {
        this.mCompany = Company;
        synchronized(this) {
            // The flag is set before requestRebind so that the scheduled pass sees the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.company);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a setCompany that
            // arrives after this point sets a new flag and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // company
        com.model.ixvaza.mitaVan.model.Company Company = mCompany;
        // company.name
        java.lang.String CompanyName = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is non-zero, so the
        // name is written even when no company has been set yet.
        if ((dirtyFlags & 0x3L) != 0) {
                // read company != null ? company.name : null
                CompanyName = ((Company) != (null)) ? Company.getName() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null company gives null text, which clears the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, CompanyName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): company
        flag 1 (0x2L): null
    flag mapping end*/
}
