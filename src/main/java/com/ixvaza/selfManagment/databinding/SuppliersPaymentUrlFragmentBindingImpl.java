/*
 * Runs the suppliers-payment layout binding: it observes the view model's
 * navigate-to-suppliers-payment LiveData and passes its current value to setUpWebView for the
 * WebView. setViewmodel sets bit 0x2, a whole-value LiveData change reported through onFieldChange
 * sets 0x1, and invalidateAll sets 0x4; each change happens under the object lock and requests a
 * rebind. executeBindings takes and clears the bits and, when any was set, reads the LiveData
 * again, re-registers it in slot 0 and reapplies the value.
 */
package com.ixvaza.selfManagment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.ixvaza.selfManagment.BR;

import o.ObservableValue;

public class SuppliersPaymentUrlFragmentBindingImpl extends SuppliersPaymentUrlFragmentBinding {

    public SuppliersPaymentUrlFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The two-slot array from mapBindings holds the root ConstraintLayout at index 0 and the
        // WebView at index 1, which is the order the cast arguments below rely on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private SuppliersPaymentUrlFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.webkit.WebView) bindings[1]
            );
        // Clears the tags used to find the views, then tags the root with this binding so a later
        // bind call on it can return the binding.
        this.clRoot.setTag(null);
        this.webview.setTag(null);
        setRootTag(root);
        // Makes sure a first pass happens, so the WebView is set up with null even if no view
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x4, which alone is enough to pass the
                // 0x7 check.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags, including right after
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.viewmodel (70). Any other id returns false, so the caller can tell that
        // the variable is not part of this layout.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.ixvaza.selfManagment.ui.suppliersPayment.viewModel.SuppliersPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.ixvaza.selfManagment.ui.suppliersPayment.viewModel.SuppliersPaymentViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners hear about the new model before the rebind is scheduled.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The LiveData sits in slot 0, the only slot reserved by the superclass, so any
                // other id returns false.
                return onChangeViewmodelGetNavigateToSuppliersPaymentWebView((ObservableValue) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelGetNavigateToSuppliersPaymentWebView(ObservableValue ViewmodelGetNavigateToSuppliersPaymentWebView, int fieldId) {
        // Only BR._all, a whole-value change, sets bit 0x1. Other field ids return false and leave
        // the flags as they were.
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
            // Taking the snapshot and clearing it in one locked step means a change made during
            // this pass sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvaza.network.host.Host.RealHost viewmodelNavigateToSuppliersPaymentWebViewGetValue = null;
        LiveData viewmodelGetNavigateToSuppliersPaymentWebView = null;
        com.ixvaza.selfManagment.ui.suppliersPayment.viewModel.SuppliersPaymentViewModel viewmodel = mViewmodel;

        // Any of the three bits triggers the same full refresh. For example, after invalidateAll
        // the flags are 0x4, 0x4 & 0x7 is nonzero, and the LiveData is read and applied.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.getNavigateToSuppliersPaymentWebView()
                    viewmodelGetNavigateToSuppliersPaymentWebView = viewmodel.getNavigateToSuppliersPaymentWebView();
                }
                // Registers the current LiveData in slot 0 on every pass, or null when there is no
                // view model, so only the current model's LiveData is observed.
                updateLiveDataRegistration(0, viewmodelGetNavigateToSuppliersPaymentWebView);


                // Without a LiveData the value stays null, and it is still passed on below.
                if (viewmodelGetNavigateToSuppliersPaymentWebView != null) {
                    // read viewmodel.getNavigateToSuppliersPaymentWebView().getValue()
                    viewmodelNavigateToSuppliersPaymentWebViewGetValue = (com.ixvaza.network.host.Host.RealHost) viewmodelGetNavigateToSuppliersPaymentWebView.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every pass that has a dirty bit, so setUpWebView also sees null values.
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.setUpWebView(this.webview, viewmodelNavigateToSuppliersPaymentWebViewGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.getNavigateToSuppliersPaymentWebView()
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
