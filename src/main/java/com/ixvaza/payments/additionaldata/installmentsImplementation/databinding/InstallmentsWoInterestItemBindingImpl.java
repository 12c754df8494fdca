/*
 * Concrete installment item binding that writes the installment's formatted name into
 * tvInstallmentName. setInstallment and invalidateAll set a bit in mDirtyFlags under the object's
 * lock and request a rebind; executeBindings takes and clears the bits and updates the text when
 * bit 0x1 or 0x2 was set.
 */
package com.ixvaza.payments.additionaldata.installmentsImplementation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.payments.additionaldata.installmentsImplementation.BR;

public class InstallmentsWoInterestItemBindingImpl extends InstallmentsWoInterestItemBinding  {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // View_layout_click is found by id, not by binding tag, and fills slot 2 of the bindings
        // array.
        sViewsWithIds.put(com.ixvaza.payments.additionaldata.installmentsImplementation.R.id.view_layout_click, 2);
    }

    public InstallmentsWoInterestItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private InstallmentsWoInterestItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.clRoot.setTag(null);
        this.tvInstallmentName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because executeBindings treats bit 0x2 alone as a
                // reason to rewrite the text.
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
        // Only the installment id is accepted; for any other id nothing is stored and false is
        // returned.
        if (BR.installment == variableId) {
            setInstallment((com.ixvaza.payments.services.transaction.start.model.Installment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInstallment(@Nullable com.ixvaza.payments.services.transaction.start.model.Installment Installment) {
        this.installment = Installment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.installment);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask in one locked step means a setter that runs during
            // binding sets a fresh bit and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvaza.payments.services.transaction.start.model.Installment installment = this.installment;
        java.lang.String installment2FormattedName = null;

        long dirtyFlagsOrInstallmentNotNull = dirtyFlags & 0x3L;
        if (dirtyFlagsOrInstallmentNotNull != 0) {



                if (installment != null) {
                    // read installment.formattedName()
                    installment2FormattedName = installment.formattedName();
                }
        }
        // Example: after only setInstallment the mask is 0x1, 0x1 & 0x3 is nonzero, and the text
        // is rewritten; a cleared mask gives 0 and skips it.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInstallmentName, installment2FormattedName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): installment
        flag 1 (0x2L): null
    flag mapping end*/
}
