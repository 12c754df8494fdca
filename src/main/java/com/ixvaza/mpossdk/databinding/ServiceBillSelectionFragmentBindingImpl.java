/*
 * Binds the bill selection layout by mapping its views into a 13-slot array, passing them to the
 * superclass, and tracking pending work in a bit mask. Bit 0x1 marks a change in the
 * hasFlaggedBills LiveData, 0x2 a change in hasUnflaggedBills, 0x4 a new view model and 0x8 a full
 * invalidation. Setters and LiveData callbacks only set bits and request a rebind. executeBindings
 * later takes and clears the mask, reads and re-observes whichever LiveData the bits select, and
 * sets the matching views to VISIBLE or GONE.
 */
package com.ixvaza.mpossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.google.android.material.appbar.AppBarLayout;

import o.ObservableValue;
import o.ServicePaymentViewModel;

/**
 * Binds the bill selection layout to a ServicePaymentViewModel, showing or hiding the
 * receipt lists from two LiveData<Boolean> fields.
 */
public class ServiceBillSelectionFragmentBindingImpl extends ServiceBillSelectionFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with no binding expression get fixed slots 4 to 12; slot 0 (root) and slots 1 to 3
        // (the three bound views) are found by their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.cl_main, 7);
        sViewsWithIds.put(R.id.availableToPaySubtitle, 8);
        sViewsWithIds.put(R.id.cl_empty, 9);
        sViewsWithIds.put(R.id.iv_icon, 10);
        sViewsWithIds.put(R.id.tv_emptyText, 11);
        sViewsWithIds.put(R.id.b_backToStart, 12);
    }

    private long mDirtyFlags = -1L;

    public ServiceBillSelectionFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the total slot count, indices 0 to 12, so every index used below exists in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ServiceBillSelectionFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots, matching ids 0 and 1 in onFieldChange;
        // the cast order must match the superclass constructor's parameter order.
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[4]
                , (TextView) bindings[8]
                , (Button) bindings[12]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[6]
                , (ImageView) bindings[10]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[3]
                , (RecyclerView) bindings[1]
                , (Toolbar) bindings[5]
                , (TextView) bindings[11]
        );
        // Clears the tags that mapBindings used to locate the views carrying expressions.
        this.clRootPendingReceipts.setTag(null);
        this.newPendingReceiptsToPaySubtitle.setTag(null);
        this.rvPendingReceiptsToPay.setTag(null);
        this.rvReceiptsAvailableToPay.setTag(null);
        // Links the root view to this binding so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Forces the first executeBindings to compute every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x8 lies in both 0xd and 0xe, so both visibility
            // paths run whatever bits were pending.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one from a LiveData callback, means views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewmodel is accepted; other ids return false, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.viewmodel == variableId) {
            setViewmodel((ServicePaymentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ServicePaymentViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // Bit 0x4 is in both masks, so a new view model makes both LiveData be read and
            // observed again. A null view model hides both lists because the null values unbox to
            // false.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, 0 for flagged bills and 1
        // for unflagged; unknown ids return false and trigger no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelAvailableReceiptsExist((ObservableValue<Boolean>) object, fieldId);
            case 1:
                return onChangeViewmodelOldReceiptsExist((ObservableValue<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelAvailableReceiptsExist(ObservableValue<Boolean> ViewmodelAvailableReceiptsExist, int fieldId) {
        // Only a BR._all notification marks the slot dirty; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelOldReceiptsExist(ObservableValue<Boolean> ViewmodelOldReceiptsExist, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the mask under the lock means a change that arrives mid-bind sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelAvailableReceiptsExistRvReceiptsAvailableToPayAndroidxD = 0;
        int viewmodelOldReceiptsExistNewPendingReceiptsToPayViewAndroidxD = 0;
        ServicePaymentViewModel viewmodel = mViewmodel;
        Boolean viewmodelAvailableReceiptsExistValue = null;
        Boolean viewmodelOldReceiptsExistValue = null;
        LiveData<Boolean> viewmodelAvailableReceiptsExist = null;
        LiveData<Boolean> viewmodelOldReceiptsExist = null;

        // 0xf covers all four input bits.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    // With no view model the LiveData stays null, and registering null in slot 0
                    // drops any earlier observer.
                    if (viewmodel != null) {
                        // read viewmodel.availableReceiptsExist
                        viewmodelAvailableReceiptsExist = viewmodel.getHasFlaggedBills();
                    }
                    updateLiveDataRegistration(0, viewmodelAvailableReceiptsExist);


                if (viewmodelAvailableReceiptsExist != null) {
                    // read viewmodel.availableReceiptsExist.getValue()
                    viewmodelAvailableReceiptsExistValue = viewmodelAvailableReceiptsExist.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelAvailableReceiptsExistValue)
                boolean viewmodelAvailableReceiptsExistUnboxed = ViewDataBinding.safeUnbox(viewmodelAvailableReceiptsExistValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewmodelAvailableReceiptsExistUnboxed) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // Example: value true gives VISIBLE; false or null gives GONE.
                    viewmodelAvailableReceiptsExistRvReceiptsAvailableToPayAndroidxD = viewmodelAvailableReceiptsExistUnboxed ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // Same pattern for slot 1: mask 0xe is the unflagged-bills bit plus the view-model and
            // full-invalidation bits.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.oldReceiptsExist
                        viewmodelOldReceiptsExist = viewmodel.getHasUnflaggedBills();
                    }
                    updateLiveDataRegistration(1, viewmodelOldReceiptsExist);


                if (viewmodelOldReceiptsExist != null) {
                    // read viewmodel.oldReceiptsExist.getValue()
                    viewmodelOldReceiptsExistValue = viewmodelOldReceiptsExist.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelOldReceiptsExistValue)
                boolean viewmodelOldReceiptsExistUnboxed = ViewDataBinding.safeUnbox(viewmodelOldReceiptsExistValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewmodelOldReceiptsExistUnboxed) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    viewmodelOldReceiptsExistNewPendingReceiptsToPayViewAndroidxD = viewmodelOldReceiptsExistUnboxed ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Views are touched only when their path ran; a mask of just 0x1 leaves the subtitle and
        // pending list as they were.
        if ((dirtyFlags & 0xeL) != 0) {

            this.newPendingReceiptsToPaySubtitle.setVisibility(viewmodelOldReceiptsExistNewPendingReceiptsToPayViewAndroidxD);
            this.rvPendingReceiptsToPay.setVisibility(viewmodelOldReceiptsExistNewPendingReceiptsToPayViewAndroidxD);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The flagged-bills value drives only this list.
            this.rvReceiptsAvailableToPay.setVisibility(viewmodelAvailableReceiptsExistRvReceiptsAvailableToPayAndroidxD);
        }
    }
}
