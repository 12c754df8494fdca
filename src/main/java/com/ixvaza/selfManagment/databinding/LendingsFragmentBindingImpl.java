/*
 * Runs the lendings layout binding: it observes the view model's lendings URL LiveData and passes
 * its current Host value to setUpWebView for the WebView. setViewmodel, LiveData changes and
 * invalidateAll each set their own bit in mDirtyFlags under the lock and request a rebind.
 * executeBindings clears the bits and, if any was set, re-reads the LiveData, re-registers it in
 * slot 0 and updates the WebView.
 */
package com.ixvaza.selfManagment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.ixvaza.selfManagment.BR;

import o.ObservableValue;

public class LendingsFragmentBindingImpl extends LendingsFragmentBinding {

    public LendingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the root ConstraintLayout into index 0 and the WebView into index 1 of a
        // two-slot array, matching the order of the superclass constructor's parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private LendingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.webkit.WebView) bindings[1]
            );
        // The view tags are cleared once the fields hold the views, and the root is tagged with
        // this binding so that bind can find it again.
        this.clRoot.setTag(null);
        this.webview.setTag(null);
        setRootTag(root);
        // Forces an initial pass, so setUpWebView is called even while no view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with 0x4 alone, which still satisfies the
                // 0x7 check in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; the flags go back to 0 only inside
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.viewmodel (70). Passing BR.viewModel (69) returns false and leaves the
        // model unchanged.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.ixvaza.selfManagment.ui.lendings.viewmodel.LendingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.ixvaza.selfManagment.ui.lendings.viewmodel.LendingsViewModel Viewmodel) {
        // Stores the model first, so a pass that runs after the bit is set already sees the new
        // model.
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
                // Slot 0 is the only registered field, so any other local field id returns false.
                return onChangeViewmodelGetLendingsUrl((ObservableValue) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-value change (BR._all) sets bit 0x1 and returns true. Any other field id changes
     * nothing.
     */
    private boolean onChangeViewmodelGetLendingsUrl(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelGetLendingsUrl(ObservableValue ViewmodelGetLendingsUrl, int fieldId) {
        // Ignores the observed object and decides on the field id alone.
        return onChangeViewmodelGetLendingsUrl(fieldId);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together under the lock means a change made during the
            // pass schedules a new pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvaza.selfManagment.ui.lendings.viewmodel.LendingsViewModel viewmodel = mViewmodel;
        // Unlike the deposits and suppliers bindings, this one reads the value as Host rather than
        // Host.RealHost.
        com.ixvaza.network.host.Host viewmodelGetLendingsUrlGetValue = null;
        LiveData viewmodelGetLendingsUrl = null;

        // Every dirty bit leads to the same full refresh. For example, a LiveData change gives
        // 0x1, and 0x1 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.getLendingsUrl()
                    viewmodelGetLendingsUrl = viewmodel.getLendingsUrl();
                }
                // Registers the current LiveData in slot 0 on every pass; null is passed when
                // there is no view model.
                updateLiveDataRegistration(0, viewmodelGetLendingsUrl);


                if (viewmodelGetLendingsUrl != null) {
                    // read viewmodel.getLendingsUrl().getValue()
                    viewmodelGetLendingsUrlGetValue = (com.ixvaza.network.host.Host) viewmodelGetLendingsUrl.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Called on every pass that has a dirty bit, with null when no view model or no value
            // is present.
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.setUpWebView(this.webview, viewmodelGetLendingsUrlGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.getLendingsUrl()
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
