/*
 * Binds a tracking-order layout to a view model so that two text views show an address string and
 * a code string, both read through a chain of nullable objects. Setting the view model, a change
 * in the observed LiveData, or invalidateAll each sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits, re-reads the chain and writes both texts. The
 * LiveData is watched as local field 0, so its changes arrive through onFieldChange.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;

public class TrackingOrderBindingImpl extends TrackingOrderBinding {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array: the three views found by id fill slots 3
     * to 5, while slots 0 to 2 are found through the binding tags that the constructor later
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.trackingOrderImage, 3);
        sViewsWithIds.put(R.id.trackingOrderNumberText, 4);
        sViewsWithIds.put(R.id.trackingOrderAddressText, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    // State Tracker
    private long mDirtyFlags = -1L;
    /** Creates a new data binding object that defers filling view tags. */
    public TrackingOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 sizes the bindings array to slots 0 to 5, covering the tagged and the id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /** Used for generic view data binding. */
    private TrackingOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 is the number of observable local fields, only the LiveData at id 0; slots 5, 3, 1
        // and 4 go to the superclass view fields in the order its constructor takes them.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the binding tags after mapping leaves the views' tags free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.trackingOrderNumber.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view finds it.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but any bit inside the 0x7 mask triggers the same full
                // pass, so the dropped bits change nothing.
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
        // Only BR.viewModel is accepted, and a value of another type fails the cast with
        // ClassCastException; any other id returns false and leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((o.TrackingDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable o.TrackingDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding's viewModel property, then schedules executeBindings
        // to show the new model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTrackingPackageDetails((o.ObservableValue<o.FormSection>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notice marks bit 0x1 and returns true; any other field id returns false and
     * leaves the flags alone.
     */
    private boolean onChangeViewModelTrackingPackageDetails(o.ObservableValue<o.FormSection> ViewModelTrackingPackageDetails, int fieldId) {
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
        // Snapshots and clears under the lock, so a change arriving mid-pass sets a fresh bit and
        // causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTrackingPackageDetailsTrackingPackageAddressDetailsAddress = null;
        java.lang.String viewModelTrackingPackageDetailsTrackingPackageResponseCodeCode = null;
        androidx.lifecycle.LiveData<o.FormSection> viewModelTrackingPackageDetails = null;
        o.TrackingDetailsViewModel viewModel = mViewModel;
        o.ConsumerNode viewModelTrackingPackageDetailsTrackingPackage = null;
        o.FormSection viewModelTrackingPackageDetailsValue = null;
        o.AddressDetails viewModelTrackingPackageDetailsTrackingPackageAddressDetails = null;
        o.ResponseCode viewModelTrackingPackageDetailsTrackingPackageResponseCode = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.trackingPackageDetails
                    viewModelTrackingPackageDetails = viewModel.getTrackingCodeState();
                }
                // Registers the LiveData from getTrackingCodeState as local field 0 so its updates
                // reach onFieldChange; when viewModel is null, null is passed and any earlier
                // registration is dropped.
                updateLiveDataRegistration(0, viewModelTrackingPackageDetails);


                if (viewModelTrackingPackageDetails != null) {
                    // read viewModel.trackingPackageDetails.getValue()
                    viewModelTrackingPackageDetailsValue = viewModelTrackingPackageDetails.getValue();
                }


                // Each link is read only when the one before is non-null; for example, a LiveData
                // holding no value leaves trackingPackage, addressDetails, responseCode and both
                // strings null.
                if (viewModelTrackingPackageDetailsValue != null) {
                    // read viewModel.trackingPackageDetails.getValue().trackingPackage
                    viewModelTrackingPackageDetailsTrackingPackage = viewModelTrackingPackageDetailsValue.trackingPackage;
                }


                if (viewModelTrackingPackageDetailsTrackingPackage != null) {
                    // read viewModel.trackingPackageDetails.getValue().trackingPackage.addressDetails
                    viewModelTrackingPackageDetailsTrackingPackageAddressDetails = viewModelTrackingPackageDetailsTrackingPackage.addressDetails;
                    // read viewModel.trackingPackageDetails.getValue().trackingPackage.responseCode
                    viewModelTrackingPackageDetailsTrackingPackageResponseCode = viewModelTrackingPackageDetailsTrackingPackage.responseCode;
                }


                if (viewModelTrackingPackageDetailsTrackingPackageAddressDetails != null) {
                    // read viewModel.trackingPackageDetails.getValue().trackingPackage.addressDetails.address
                    viewModelTrackingPackageDetailsTrackingPackageAddressDetailsAddress = viewModelTrackingPackageDetailsTrackingPackageAddressDetails.getAddress();
                }
                if (viewModelTrackingPackageDetailsTrackingPackageResponseCode != null) {
                    // read viewModel.trackingPackageDetails.getValue().trackingPackage.responseCode.code
                    viewModelTrackingPackageDetailsTrackingPackageResponseCodeCode = viewModelTrackingPackageDetailsTrackingPackageResponseCode.getCode();
                }
        }
        // Both texts are written even when a string is still null, so a broken chain hands null to
        // the adapter for each view.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTrackingPackageDetailsTrackingPackageAddressDetailsAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackingOrderNumber, viewModelTrackingPackageDetailsTrackingPackageResponseCodeCode);
        }
    }
}
