/*
 * Runs the deposits layout binding: it watches the view model's navigate-to-deposits LiveData and
 * hands the current value to setUpWebView for the WebView. Each change source ORs a bit into
 * mDirtyFlags under the object lock and then asks for a rebind: setViewModel sets 0x2, a LiveData
 * change that arrives through onFieldChange sets 0x1, and invalidateAll sets 0x4. executeBindings
 * later takes and clears those bits. If any bit is set, it re-reads the LiveData, re-registers the
 * observer and applies the value again.
 */
package com.ixvaza.selfManagment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.ixvaza.selfManagment.BR;

import o.ObservableValue;

public class DepositsUrlFragmentBindingImpl extends DepositsUrlFragmentBinding {

    public DepositsUrlFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects the two tagged views into an array of 2: index 0
        // holds the ConstraintLayout and index 1 the WebView, in the order the superclass
        // constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private DepositsUrlFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.webkit.WebView) bindings[1]
            );
        // The tags used to find the views are cleared once the views are captured. The root then
        // gets this binding's tag, so a later bind call on it can find the binding.
        this.clRoot.setTag(null);
        this.webview.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the WebView is set up even before a view model arrives; in
        // that case setUpWebView receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value becomes bit 0x4 alone. That
                // single bit is still enough to pass the 0x7 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // call or LiveData change until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id, including BR.viewmodel (70), returns false, which tells the caller that
        // the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixvaza.selfManagment.ui.deposits.viewModel.DepositsUrlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvaza.selfManagment.ui.deposits.viewModel.DepositsUrlViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners hear about the bindable property before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetNavigateToDepositsWebView((ObservableValue) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetNavigateToDepositsWebView(ObservableValue ViewModelGetNavigateToDepositsWebView, int fieldId) {
        // Only a whole-value notification (BR._all) sets bit 0x1. Any other field id returns false
        // and leaves the flags unchanged.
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
            // The snapshot and the reset happen together under the lock, so a change that arrives
            // during a pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvaza.network.host.Host.RealHost viewModelNavigateToDepositsWebViewGetValue = null;
        LiveData viewModelGetNavigateToDepositsWebView = null;
        com.ixvaza.selfManagment.ui.deposits.viewModel.DepositsUrlViewModel viewModel = mViewModel;

        // All three bits lead to the same work. For example, a new view model gives flags 0x2, and
        // 0x2 & 0x7 is nonzero, so the LiveData is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getNavigateToDepositsWebView()
                    viewModelGetNavigateToDepositsWebView = viewModel.getNavigateToDepositsWebView();
                }
                // Points observation slot 0 at the current LiveData on every pass. With no view
                // model the slot gets null, so after a model swap only the new model's LiveData is
                // observed.
                updateLiveDataRegistration(0, viewModelGetNavigateToDepositsWebView);


                if (viewModelGetNavigateToDepositsWebView != null) {
                    // read viewModel.getNavigateToDepositsWebView().getValue()
                    viewModelNavigateToDepositsWebViewGetValue = (com.ixvaza.network.host.Host.RealHost) viewModelGetNavigateToDepositsWebView.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when there is no view model or the LiveData holds no value, and is
            // still called on every pass that has a dirty bit.
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.setUpWebView(this.webview, viewModelNavigateToDepositsWebViewGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getNavigateToDepositsWebView()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
