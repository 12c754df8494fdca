/*
 * Renders the group header from two independent inputs. setShowSeparator sets bit 0x1,
 * setGroupName 0x2 and invalidateAll 0x4, each followed by a rebind request; executeBindings takes
 * the bits and updates only the views whose input bit, or the refresh bit, is present. The title
 * receives groupName as text and the divider becomes visible or gone from showSeparator, with null
 * treated as false.
 */
package com.ixvaza.payments.methods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.payments.methods.BR;

public class EpxPaymentMethodListHeaderBindingImpl extends EpxPaymentMethodListHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view here is reached through its binding tag, so no id table is needed.
        sViewsWithIds = null;
    }

    public EpxPaymentMethodListHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, divider at 1, title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EpxPaymentMethodListHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider is slot 1 and the title slot 2, the reverse of the parameter order.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.clRoot.setTag(null);
        this.tvPaymentMethodGroupName.setTag(null);
        this.vPaymentMethodsGroupDivider.setTag(null);
        setRootTag(root);
        // With bits 0x4 the first pass matches both the 0x5 and 0x6 masks, so the title is set to
        // null and the divider hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits; 0x4 alone still matches both masks, so no update is
                // skipped.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false; a value of the wrong type fails its cast with
        // ClassCastException.
        if (BR.showSeparator == variableId) {
            setShowSeparator((Boolean) variable);
        }
        else if (BR.groupName == variableId) {
            setGroupName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowSeparator(@Nullable Boolean ShowSeparator) {
        // Stored before its bit is set; executeBindings reads the field only after taking the
        // bits.
        this.mShowSeparator = ShowSeparator;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showSeparator);
        super.requestRebind();
    }
    @Override
    public void setGroupName(@Nullable String GroupName) {
        // Bit 0x2 reaches only the 0x6 mask, so a new name never recomputes the divider.
        this.mGroupName = GroupName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.groupName);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing is ever marked dirty here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a set during the pass raise a new bit and rebind
            // instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean showSeparator = mShowSeparator;
        java.lang.String groupName = mGroupName;
        boolean showSeparatorBoolean = false;
        int vPaymentMethodsGroupDividerVisibility = 0;

        // Example: setShowSeparator(true) alone gives 0x1, and 0x1 & 0x5 = 1, so visibility
        // becomes 0 (VISIBLE per the expression's own comment) while 0x1 & 0x6 = 0 leaves the
        // title alone; false or null yields 8 (GONE).
        if ((dirtyFlags & 0x5L) != 0) {



                // read ViewDataBinding.safeUnbox(showSeparator)
                showSeparatorBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showSeparator);
            if((dirtyFlags & 0x5L) != 0) {
                if(showSeparatorBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read ViewDataBinding.safeUnbox(showSeparator) ? View.VISIBLE : View.GONE
                vPaymentMethodsGroupDividerVisibility = (androidx.databinding.ViewDataBinding.safeUnbox(showSeparator)) ? (0) : (8);
        }
        // 0x6 matches a changed group name or a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentMethodGroupName, groupName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Applied only under the 0x5 mask, so the value computed above is never stale when
            // used.
            this.vPaymentMethodsGroupDivider.setVisibility(vPaymentMethodsGroupDividerVisibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): showSeparator
        flag 1 (0x2L): groupName
        flag 2 (0x4L): null
        flag 3 (0x8L): ViewDataBinding.safeUnbox(showSeparator) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): ViewDataBinding.safeUnbox(showSeparator) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
