/*
 * Keeps the payment button in step with the view model: the cart total LiveData sets the button's
 * label and enabled state, and a click is forwarded to onPaymentButtonClick. Pending work is kept
 * as bits in mDirtyFlags (cart total 0x1, view model 0x2, first pass 0x4), changed only under a
 * lock on the binding. executeBindings takes and clears the bits on the next rebind. The LiveData
 * is registered as observable field 0, so its updates arrive through onFieldChange.
 */
package com.ixvaza.features.sale.wallet.implementation.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixvaza.features.sale.views.PaymentButton;
import com.ixvaza.features.sale.wallet.implementation.BR;
import com.ixvaza.features.sale.wallet.implementation.generated.callback.OnClickListener;
import com.ixvaza.features.sale.wallet.implementation.presentation.SaleViewModel;

public class InputContainerPaymentButtonBindingImpl extends InputContainerPaymentButtonBinding implements OnClickListener.Listener {

    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public InputContainerPaymentButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // mapBindings collects the two views into an array of size 2; index 0 is the payment
        // button and index 1 the container, as the casts below expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private InputContainerPaymentButtonBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0]
            , (FrameLayout) bindings[1]
            , (PaymentButton) bindings[0]
            );
        this.flSaleInputFragmentContainer.setTag(null);
        this.paymentButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Sets only 0x4, so the first executeBindings installs the click listener, which later
        // rebinds skip unless this is called again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A remaining dirty bit means executeBindings has not yet applied the latest change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false, so the caller learns that
        // the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((SaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SaleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings read cartTotal from the new model and move
            // the LiveData registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, the cart total LiveData; changes reported
                // for any other slot are ignored.
                return onFieldChangeCartTotal((androidx.lifecycle.LiveData<com.model.ixvaza.model.MaterialMoney>) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChangeCartTotal(androidx.lifecycle.LiveData<com.model.ixvaza.model.MaterialMoney> CartTotal, int fieldId) {
        // Only a notification for any change (BR._all) marks the total dirty; returning true asks
        // for a rebind.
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
            // Flags are copied and reset inside the lock, so a change that arrives during binding
            // sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.model.ixvaza.model.MaterialMoney> cartTotal = null;
        com.ixvaza.features.sale.wallet.implementation.presentation.SaleViewModel viewModel = mViewModel;
        com.model.ixvaza.model.MaterialMoney androidXDatabindingViewDataBindingSafeUnboxCartTotal = null;

        // 0x7 covers every flag: a new total, a new view model or the first pass each lead to
        // reading the total again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.cartTotal
                    cartTotal = viewModel.getCartTotal();
                }
                // With no view model this registers null, which drops the observer on any earlier
                // LiveData, so an old model's total stops triggering rebinds.
                updateLiveDataRegistration(0, cartTotal);


                // With no view model, or a LiveData with no value yet, the total passed on stays
                // null.
                if (cartTotal != null) {
                    // read viewModel.cartTotal.getValue()
                    androidXDatabindingViewDataBindingSafeUnboxCartTotal = cartTotal.getValue();
                }
        }
        // Runs only when 0x4 is set, which only invalidateAll does, so the throttled click
        // listener is not reinstalled on every total change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.ixvaza.viewutils.extensions.ButtonExtensionsKt.setOnThrottledClickListener(this.paymentButton, mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, a total update sets only 0x1: the current LiveData value reaches the
            // button here, and the listener step above is skipped.
            com.ixvaza.features.sale.wallet.implementation.presentation.viewutils.SaleBindingAdapterKt.bindPaymentButtonTotal(this.paymentButton, androidXDatabindingViewDataBindingSafeUnboxCartTotal);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.ixvaza.features.sale.wallet.implementation.presentation.SaleViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before any view model is set does nothing; sourceId is not read, since there is
        // only one callback.
        if (viewModelJavaLangObjectNull) {


            viewModel.onPaymentButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cartTotal
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag mapping end*/
}
