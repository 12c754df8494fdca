/*
 * Binds the wide-screen (sw720dp) sale layout to a SaleViewModel. Here the cart is shown through a
 * payment button that displays the cart total, not through a count badge. Dirty bits follow the
 * same scheme as the phone binding: 1 for the cart total LiveData, 2 for the input mode, 4 for a
 * new view model and 8 for a full invalidate. executeBindings reruns only the sections those bits
 * select. Click id 1 toggles the input mode and id 2 calls onPaymentButtonClick.
 */
package com.ixvaza.features.sale.wallet.implementation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.ixvaza.features.sale.model.SaleInputMode;
import com.ixvaza.features.sale.views.PaymentButton;
import com.ixvaza.features.sale.wallet.implementation.BR;
import com.ixvaza.features.sale.wallet.implementation.R;
import com.ixvaza.features.sale.wallet.implementation.generated.callback.OnClickListener;
import com.ixvaza.features.sale.wallet.implementation.presentation.SaleViewModel;
import com.ixvaza.features.sale.wallet.implementation.presentation.viewutils.SaleBindingAdapterKt;
import com.model.ixvaza.model.MaterialMoney;

public class SaleFragmentLayoutBindingSw720dpImpl extends SaleFragmentLayoutBinding implements OnClickListener.Listener {

    /**
     * Eight mapped slots. Slots 3 to 7 hold views with ids but no expressions, and slots 0 to 2
     * are the root, the mode toggle and the payment button. There is no include table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    static {
        sViewsWithIds.put(R.id.guideLineVertical, 3);
        sViewsWithIds.put(R.id.v_separator, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.fl_saleInputFragmentContainer, 6);
        sViewsWithIds.put(R.id.fl_cartFragmentContainer, 7);
    }

    public SaleFragmentLayoutBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SaleFragmentLayoutBindingSw720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots for views this layout lacks go to the base class as null, so only the views mapped
        // here may be touched.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[7]
            , (FrameLayout) bindings[6]
            , (Guideline) bindings[3]
            , null
            , (AppCompatImageButton) bindings[1]
            , null
            , (PaymentButton) bindings[2]
            , null
            , (TextView) bindings[5]
            , (View) bindings[4]
            );
        this.clRoot.setTag(null);
        this.ibToogleSaleMode.setTag(null);
        this.paymentButton.setTag(null);
        setRootTag(root);
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 8; every mask below includes 8, so one full pass follows. No child
            // binding exists to invalidate.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are checked, since there is no included binding.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only BR.viewModel is handled; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((SaleViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(SaleViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 matches 0xd and 0xe, so a new view model re-reads both the cart total and the
            // input mode.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the cart-total LiveData registered in executeBindings and id 1 is the
        // input mode; only BR._all marks either dirty.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData inputMode = (LiveData) object;
            return onInputModeChanged(fieldId);
        }
        LiveData cartTotal = (LiveData) object;
        return onCartTotalChanged(fieldId);
    }

    private boolean onCartTotalChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onInputModeChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are cleared under the lock before use, so a change made during this pass
        // triggers another one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SaleViewModel viewModel = this.mViewModel;
        SaleInputMode inputModeValue = null;
        MaterialMoney materialMoney;
        if ((0xfL & dirtyFlags) != 0L) {
            // 0xd means bits 1, 4 and 8. With no view model, or an empty LiveData, materialMoney
            // stays null and null is passed to bindPaymentButtonTotal.
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData<MaterialMoney> cartTotal;
                if (viewModel != null) {
                    cartTotal = viewModel.getCartTotal();
                } else {
                    cartTotal = null;
                }
                // Re-registering slot 0 moves the observer to the current view model's cart-total
                // LiveData.
                updateLiveDataRegistration(0, cartTotal);
                if (cartTotal != null) {
                    materialMoney = cartTotal.getValue();
                } else {
                    materialMoney = null;
                }
            } else {
                materialMoney = null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                LiveData<SaleInputMode> inputMode;
                if (viewModel != null) {
                    inputMode = viewModel.getInputMode();
                } else {
                    inputMode = null;
                }
                updateLiveDataRegistration(1, inputMode);
                if (inputMode != null) {
                    inputModeValue = inputMode.getValue();
                }
            }
        } else {
            materialMoney = null;
        }
        // 0xe means bits 2, 4 and 8, so a cart-total change alone (bit 1) leaves the toggle button
        // untouched.
        if ((dirtyFlags & 0xeL) != 0L) {
            SaleBindingAdapterKt.bindSaleInputTypeButton(this.ibToogleSaleMode, inputModeValue);
        }
        // Listeners are attached only on a full invalidate, such as the one the constructor
        // triggers.
        if ((8L & dirtyFlags) != 0L) {
            this.ibToogleSaleMode.setOnClickListener(this.mCallback1);
            this.paymentButton.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            SaleBindingAdapterKt.bindPaymentButtonTotal(this.paymentButton, materialMoney);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                SaleViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onPaymentButtonClick();
                    return;
                }
            }
        } else {
            SaleViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.toggleInputMode();
            }
        }
    }
}
