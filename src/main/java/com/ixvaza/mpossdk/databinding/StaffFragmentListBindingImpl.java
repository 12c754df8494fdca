/*
 * Binds the staff list layout: it finds the add button, the no-result include and the
 * RecyclerView, then controls whether the add button is visible. executeBindings reads the model's
 * canCreateUser LiveData, registers it as local field 0 and passes its current value to a
 * visibility adapter. When that LiveData changes, onFieldChange marks bit 0x1 so the next pass
 * reads the value again.
 */
package com.ixvaza.mpossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.ixvaza.viewutils.dataBinding.BindingAdaptersKt;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import staff.v2.list.StaffViewModel;

public class StaffFragmentListBindingImpl extends StaffFragmentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The add button is not listed here. It is located by its binding tag and lands in slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noResultFoundLayout, 2);
        sViewsWithIds.put(R.id.staffList, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bit 0x1 means canCreateUser changed, 0x2 means a view model was set, and 0x4 comes from
     * invalidateAll. The field starts at -1 until the constructor resets it.
     */
    private long mDirtyFlags = -1L;

    public StaffFragmentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private StaffFragmentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view for the included no-result layout is wrapped in its own binding through bind,
        // and null is passed when that slot is empty.
        super(bindingComponent, root, 1
                , (FloatingActionButton) bindings[1]
                , (ModernHistorySearchNoResultBinding) (bindings[2] != null
                        ? ModernHistorySearchNoResultBinding.bind((View) bindings[2])
                        : null)
                , (RecyclerView) bindings[3]
        );
        this.addStaffButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((StaffViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StaffViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the canCreateUser LiveData registered in executeBindings, so
                // the unchecked cast matches what was registered.
                return onChangeViewModelCanCreateUser((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCanCreateUser(LiveData<Boolean> ViewModelCanCreateUser, int fieldId) {
        // Only a BR._all notification marks the LiveData as changed. Any other field id returns
        // false without setting a flag.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared inside the lock, so changes made during this pass stay
        // set for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelCanCreateUser = null;
        StaffViewModel ViewModel = mViewModel;
        Boolean viewModelCanCreateUserGetValue = null;

        // Any of the three bits causes the LiveData to be read again. For example, a new model
        // (0x2) and a LiveData change (0x1) both re-evaluate the button.
        if ((dirtyFlags & 0x7L) != 0) {


            if (ViewModel == null) {
                // read ViewModel.canCreateUser
                viewModelCanCreateUser = null;
            } else {
                viewModelCanCreateUser = (LiveData<Boolean>) ViewModel.canCreateUser;
            }
            // Registering on field 0 replaces the previous observation. Passing null when the
            // model is null drops the observation, so a replaced model's LiveData stops triggering
            // rebinds.
            updateLiveDataRegistration(0, viewModelCanCreateUser);


            if (viewModelCanCreateUser != null) {
                // read ViewModel.canCreateUser.getValue()
                viewModelCanCreateUserGetValue = viewModelCanCreateUser.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The value passed is null when there is no model, no LiveData or no value yet, and
            // the adapter receives that null unchanged.
            BindingAdaptersKt.setIsVisible(this.addStaffButton, viewModelCanCreateUserGetValue);
        }
    }
}
