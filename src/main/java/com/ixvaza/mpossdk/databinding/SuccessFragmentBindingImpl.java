/*
 * Binds a success screen layout to a QrSuccessModel. It shows the model's transaction amount in
 * the total view and turns taps on the layout's button into an event posted on the model.
 * setViewmodel, invalidateAll and LiveData change notices set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits under the same lock, then updates only
 * what they mark. The transaction amount LiveData is registered as local field 0, so each new
 * value reaches onFieldChange and marks the text for refresh.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;

import model.MaterialMoneyHelper;

import kotlin.Unit;
import o.QrSuccessModel;

public class SuccessFragmentBindingImpl extends SuccessFragmentBinding implements com.ixvaza.mpossdk.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used; sViewsWithIds maps each untagged view id to its slot in the
     * bindings array that mapBindings fills, while slots 0, 1 and 2 hold the root, a text view and
     * the button.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.success_layout, 3);
        sViewsWithIds.put(R.id.guidelineTop, 4);
        sViewsWithIds.put(R.id.tickView, 5);
        sViewsWithIds.put(R.id.textMedium, 6);
        sViewsWithIds.put(R.id.textSmall, 7);
        sViewsWithIds.put(R.id.imageSmall, 8);
        sViewsWithIds.put(R.id.tv_paymentClientPrefixText, 9);
        sViewsWithIds.put(R.id.tv_paymentClient, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView2;

    public SuccessFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the total slot count: eight ids mapped in sViewsWithIds plus the three views
        // in slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SuccessFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, here only the transaction amount LiveData
        // registered as field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Tags left on the bound views by mapping are cleared, and setRootTag then links the root
        // view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        this.total.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.ixvaza.mpossdk.generated.callback.OnClickListener(this, 1);
        // This runs after the click callback is created, so the first executeBindings can attach
        // it to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning only 0x4 is enough, because executeBindings tests the mask 0x7, so
                // this single bit both attaches the listener and rereads the amount.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true while any dirty bit still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id other than viewmodel returns false, telling the caller that this layout
        // does not use that variable.
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((QrSuccessModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable QrSuccessModel Viewmodel) {
        // Bit 0x2 makes the next executeBindings fetch the new model's LiveData and move the
        // observer registration to it.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only field registered by updateLiveDataRegistration, so any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelTransactionAmount((androidx.lifecycle.LiveData<com.model.ixvaza.model.MaterialMoney>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelTransactionAmount(androidx.lifecycle.LiveData<com.model.ixvaza.model.MaterialMoney> ViewmodelTransactionAmount, int fieldId) {
        // Only a whole-value notice (BR._all), the kind LiveData sends, dirties bit 0x1; other
        // field ids are ignored.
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
        // Copying and zeroing the flags inside the lock means a change that arrives during the
        // update queues a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewmodelTransactionAmountString = null;
        com.model.ixvaza.model.MaterialMoney viewmodelTransactionAmount = null;
        QrSuccessModel viewmodel = mViewmodel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelTransactionAmount = false;
        androidx.lifecycle.LiveData<com.model.ixvaza.model.MaterialMoney> viewmodelTransactionAmountLiveData = null;

        // Any of the amount, model or full-refresh bits rereads the LiveData and its current
        // value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.transactionAmount
                    viewmodelTransactionAmountLiveData = (androidx.lifecycle.LiveData<com.model.ixvaza.model.MaterialMoney>) viewmodel.getTransactionAmount();
                }
                // A null LiveData is registered too, so the observer on a previous model's
                // LiveData is dropped.
                updateLiveDataRegistration(0, viewmodelTransactionAmountLiveData);


                if (viewmodelTransactionAmountLiveData != null) {
                    // read viewmodel.transactionAmount.getValue()
                    viewmodelTransactionAmount = viewmodelTransactionAmountLiveData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.transactionAmount.getValue() != null)
                androidxDatabindingViewDataBindingSafeUnboxViewmodelTransactionAmount = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelTransactionAmount != null);
            // Bits 0x10 and 0x8 choose a branch of the text conditional, 0x10 when a value is
            // present and 0x8 when it is null. They are set only in the local copy.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewmodelTransactionAmount) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Formatting runs only when the value is non-null, so asString never receives null
            // from this path.
            androidxDatabindingViewDataBindingSafeUnboxViewmodelTransactionAmountString = MaterialMoneyHelper.asString(viewmodelTransactionAmount);
        }

        // Only invalidateAll sets bit 0x4, so the listener is attached on the first pass and after
        // full invalidations.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null model, or a LiveData that holds no value yet, the total shows an empty
            // string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.total, ((androidxDatabindingViewDataBindingSafeUnboxViewmodelTransactionAmount) ? androidxDatabindingViewDataBindingSafeUnboxViewmodelTransactionAmountString : ""));
        }
    }
    // callback impls
    private final com.ixvaza.mpossdk.generated.callback.OnClickListener mCallback10;
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        QrSuccessModel viewmodel = mViewmodel;
        // viewmodel != null
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        // mViewmodel is read once into a local, so a click with no model set does nothing.
        // postValue delivers the event on the main thread even when called from another thread.
        if (viewmodelJavaLangObjectNull) {




            viewmodel.getButtonClickEvent().postValue(Unit.INSTANCE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.transactionAmount
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.transactionAmount.getValue() != null) ? ... : ""
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.transactionAmount.getValue() != null) ? ... : ""
    flag mapping end*/
}
