/*
 * Keeps the title text equal to the name of the entry group inside the view model's current
 * currency config. The config arrives as LiveData and is registered in observed slot 0, so its
 * value changes come back through onFieldChange and set bit 0x1. setViewmodel sets 0x2 and
 * invalidateAll sets 0x4. executeBindings takes and clears the flags under the lock, and it
 * recomputes the title whenever any of the three bits is set.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;

public class ActivityFundsWithdrawalBindingImpl extends ActivityFundsWithdrawalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views occupy slots 2 and 3, after the root at 0 and the title at 1.
        sViewsWithIds.put(R.id.viewtitle, 2);
        sViewsWithIds.put(R.id.payment_list, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFundsWithdrawalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root, title, viewtitle and payment list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFundsWithdrawalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, which is the LiveData observed in slot 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag that mapBindings used to locate the title.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // During construction this overwrites the all-ones initial value and leaves only
                // 0x4, which the 0x7 mask matches.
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
        // Only viewmodel is recognised; any other id returns false.
        if (BR.viewmodel == variableId) {
            setViewmodel((o.CurrencyConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable o.CurrencyConfigViewModel Viewmodel) {
        // Stored before the dirty bit is set, so the pending rebind reads the new model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the LiveData registered in executeBindings, so a change there marks
                // the title dirty.
                return onChangeViewmodelSubsidiaryLivedata((androidx.lifecycle.LiveData<o.CurrencyConfig>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSubsidiaryLivedata(androidx.lifecycle.LiveData<o.CurrencyConfig> ViewmodelSubsidiaryLivedata, int fieldId) {
        // Only whole-object notifications count, which is how a LiveData value change is reported.
        // Returning true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes the flags and clears them under the lock, so a change made during binding sets
            // fresh bits for another pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<o.CurrencyConfig> viewmodelSubsidiaryLivedata = null;
        o.CurrencyConfig viewmodelSubsidiaryLivedataGetValue = null;
        o.EntryGroup viewmodelSubsidiaryLivedataGetValueEntryGroup = null;
        o.CurrencyConfigViewModel viewmodel = mViewmodel;
        java.lang.String entryGroupTitle = null;

        // Mask 0x7: a LiveData change, a new model or a full invalidation each recompute the whole
        // chain.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read viewmodel.subsidiaryLivedata
                    viewmodelSubsidiaryLivedata = (viewmodel != null) ? viewmodel.getCurrencyConfig() : null;

                    // Moves the slot-0 observer onto the current LiveData and drops the old one if
                    // the instance differs; null just unregisters. LiveData updates reach the
                    // binding only once a lifecycle owner is set on it.
                    updateLiveDataRegistration(0, viewmodelSubsidiaryLivedata);


                    // read viewmodel.subsidiaryLivedata.getValue()
                    viewmodelSubsidiaryLivedataGetValue = (viewmodelSubsidiaryLivedata != null) ? viewmodelSubsidiaryLivedata.getValue() : null;


                    // read viewmodel.subsidiaryLivedata.getValue().entryGroup
                    viewmodelSubsidiaryLivedataGetValueEntryGroup = (viewmodelSubsidiaryLivedataGetValue != null) ? viewmodelSubsidiaryLivedataGetValue.getEntryGroup() : null;


                    // read viewmodel.subsidiaryLivedata.getValue().entryGroup.title
                    entryGroupTitle = (viewmodelSubsidiaryLivedataGetValueEntryGroup != null) ? viewmodelSubsidiaryLivedataGetValueEntryGroup.getName() : null;
        }
        // A null anywhere along model, LiveData, value, entry group or name gives null text, which
        // clears the title. Example: a config posted with no entry group leaves the title empty.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, entryGroupTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
