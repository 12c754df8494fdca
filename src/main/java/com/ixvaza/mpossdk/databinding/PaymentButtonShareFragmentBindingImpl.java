/*
 * Concrete binding that keeps the share-screen views in step with PaymentViewModel2. It records
 * pending work as bits in mDirtyFlags: 1 when responseValue changes, 2 when moneyTextValue
 * changes, 4 when the view model is replaced and 8 for a full refresh. executeBindings takes and
 * clears those bits and re-registers the two LiveData observers. It then writes the success URL
 * and the money text into the url and total views. Button clicks reach _internalCallbackOnClick
 * through two generated listeners and fire triggers on the current view model.
 */
package com.ixvaza.mpossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.ixvaza.mpossdk.generated.callback.OnClickListener;

import o.ObservableValue;
import o.PaymentViewModel2;
import o.PaymentButton;

public class PaymentButtonShareFragmentBindingImpl extends PaymentButtonShareFragmentBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no bound expression to their slots in the bindings array.
     * Slots 0 to 4 hold the root and the views found through their layout tags.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work bits are 1, 2, 4 and 8, as described above. Every read and write of this field
     * happens under the lock on this.
     */
    private long mDirtyFlags;
    /**
     * Source id 1 is the share button and source id 2 is the finish button. Both listeners call
     * back into _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback22;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.background, 5);
        sViewsWithIds.put(R.id.success_image, 6);
        sViewsWithIds.put(R.id.textSmall, 7);
        sViewsWithIds.put(R.id.icn_url, 8);
        sViewsWithIds.put(R.id.description, 9);
    }

    public PaymentButtonShareFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the size of the bindings array, with slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PaymentButtonShareFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots, matching the two ids handled in
        // onFieldChange. Slot 0 is the root layout, 1 is total, 2 is url, 3 is the share button
        // and 4 is the finish button. Slots 5 to 9 come from sViewsWithIds.
        super(bindingComponent, root, 2, (View) bindings[5], (AppCompatTextView) bindings[9], (Button) bindings[4], (AppCompatImageView) bindings[8], (Button) bindings[3], (AppCompatImageView) bindings[6], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        // These tags only let mapBindings locate the views, so they are cleared once the views are
        // mapped.
        this.finishBtn.setTag(null);
        this.shareBtn.setTag(null);
        this.successLayout.setTag(null);
        this.total.setTag(null);
        this.url.setTag(null);
        // Ties the root view to this binding so that later lookups from the view return this
        // instance.
        setRootTag(root);
        this.mCallback21 = new OnClickListener(this, 1);
        this.mCallback22 = new OnClickListener(this, 2);
        // Schedules the first full pass, which installs the listeners and fills both texts.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed. Bit 8 alone is enough, because it is part of
            // masks 13, 14 and 15, so one pass recomputes everything.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewmodel variable is accepted. Any other id returns false, so the caller knows
        // nothing was set.
        if (BR.viewmodel != variableId) {
            return false;
        }
        setViewmodel((PaymentViewModel2) variable);
        return true;
    }

    @Override // com.ixvaza.mpossdk.databinding.PaymentButtonShareFragmentBinding
    public void setViewmodel(PaymentViewModel2 viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized (this) {
            // Bit 4 is in both masks 13 and 14, so a new view model refreshes both texts and moves
            // both LiveData observers to it.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, 0 for responseValue and 1
        // for moneyTextValue. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelRequestedPaymentUrl((ObservableValue) object, fieldId);
            case 1:
                return onChangeViewmodelTotalAmount((ObservableValue) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewmodelRequestedPaymentUrl(ObservableValue<PaymentButton> viewmodelRequestedPaymentUrl, int fieldId) {
        // Only whole-value changes (BR._all) mark work, and that is the id under which LiveData
        // changes arrive.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewmodelTotalAmount(ObservableValue<String> viewmodelTotalAmount, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String viewmodelRequestedPaymentUrlUrl;
        String viewmodelTotalAmountValue;
        synchronized (this) {
            // Taking a snapshot and clearing it under the lock means that changes arriving during
            // this pass set fresh bits and cause another rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PaymentViewModel2 viewmodel = this.mViewmodel;
        // 15 covers all four bits. When none is set, neither text is read or written.
        if ((15 & dirtyFlags) == 0) {
            viewmodelRequestedPaymentUrlUrl = null;
            viewmodelTotalAmountValue = null;
        } else {
            // 13 is 8|4|1: a full refresh, a new view model or a responseValue change. For
            // example, flags of 2 (money text only) give 2 & 13 = 0, so the url view is left
            // alone.
            if ((dirtyFlags & 13) == 0) {
                viewmodelRequestedPaymentUrlUrl = null;
            } else {
                LiveData<PaymentButton> data = viewmodel != null ? viewmodel.responseValue : null;
                // Re-registering slot 0 moves the observer to the current view model's LiveData,
                // or drops it when there is no view model.
                updateLiveDataRegistration(0, data);
                PaymentButton value = data != null ? data.getValue() : null;
                // A missing view model, a missing LiveData or a null value all leave the url text
                // as null.
                if (value != null) {
                    viewmodelRequestedPaymentUrlUrl = value.getSuccessUrl();
                } else {
                    viewmodelRequestedPaymentUrlUrl = null;
                }
            }
            // 14 is 8|4|2, so the money text is read on a full refresh, on a new view model or
            // when moneyTextValue changes.
            if ((dirtyFlags & 14) == 0) {
                viewmodelTotalAmountValue = null;
            } else {
                LiveData<String> data2 = viewmodel != null ? viewmodel.moneyTextValue : null;
                updateLiveDataRegistration(1, data2);
                viewmodelTotalAmountValue = data2 != null ? data2.getValue() : null;
            }
        }
        // The listeners are set only on the full pass. They read mViewmodel at click time, so a
        // later view-model change needs no reinstall.
        if ((8 & dirtyFlags) != 0) {
            this.finishBtn.setOnClickListener(this.mCallback22);
            this.shareBtn.setOnClickListener(this.mCallback21);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.total, viewmodelTotalAmountValue);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.url, viewmodelRequestedPaymentUrlUrl);
        }
    }

    @Override // com.ixvaza.mpossdk.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId comes from the listeners built in the constructor. A click while no view model
        // is set does nothing.
        switch (sourceId) {
            case 1:
                PaymentViewModel2 viewmodel = this.mViewmodel;
                if (viewmodel != null) {
                    // The share button fires refreshTrigger, and the finish button fires the
                    // navigation finish event.
                    viewmodel.refreshTrigger.trigger();
                    return;
                }
                return;
            case 2:
                PaymentViewModel2 viewmodel2 = this.mViewmodel;
                if (viewmodel2 != null) {
                    viewmodel2.navigation.finishEvent.trigger();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
