/*
 * Binds one KeyValue to a row of two TextViews: the key goes into title and the value into
 * content. setVariable or setDetails stores the value, sets a dirty bit and calls requestRebind,
 * which leads to executeBindings. executeBindings takes and clears the flags under the lock, then
 * pushes both strings into the views. The constructor captures three views from the root and calls
 * invalidateAll, so the first binding pass runs even before any KeyValue is set.
 */
package com.ixvaza.mpossdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.mpossdk.BR;

import o.KeyValue;

public class FundWithdrawalItemBindingImpl extends FundWithdrawalItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.details belongs to this layout; any other id leaves the binding unchanged and
        // returns false so the caller can try elsewhere.
        if (BR.details == variableId) {
            setDetails((KeyValue) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetails(@Nullable KeyValue Details) {
        this.mDetails = Details;
        // Bit 0x1 marks details as changed; it is set under the same monitor that executeBindings
        // uses to read and clear the flags, so a change made during a pass is kept for the next
        // one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.details);
        super.requestRebind();
    }

    public FundWithdrawalItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings collects 3 views: index 0 is the root LinearLayout, 1 is title and 2 is
        // content, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FundWithdrawalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle and returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.content.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x2, the bit for no variable, so a pass is forced even
                // when details is still null; executeBindings masks with 0x3 to cover both bits.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setDetails that arrives
        // mid-pass sets a fresh bit instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailsTitle = null;
        java.lang.String detailsContent = null;
        KeyValue details = mDetails;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null details both strings stay null, and both views are given null text
                // rather than keeping stale values.
                if (details != null) {
                    // read details.title
                    detailsTitle = details.getKey();
                    // read details.content
                    detailsContent = details.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, detailsContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, detailsTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): details
        flag 1 (0x2L): null
    flag mapping end*/
}
