/*
 * Binds the cardless confirmation layout: it maps the inflated view tree into the base-class
 * fields, observes the view model's confirmation and service LiveData, and copies their values
 * into the text views. Work is driven by the mDirtyFlags bits: bit 0 confirmation, bit 1 service,
 * bit 2 view model, bit 3 full invalidation. setViewModel, onFieldChange and invalidateAll set
 * bits and request a rebind; executeBindings takes and clears them under the lock and runs only
 * the read and write branches whose masks match. The continue button's click reaches
 * _internalCallbackOnClick through a generated OnClickListener with source id 1.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;

import o.CardlessConfirmationViewModel;
import o.ObservableValue;

public class CardlessPaymentCompanyFragmentBindingImpl extends CardlessPaymentCompanyFragmentBinding implements com.ixvaza.mpossdk.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts in this layout, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expression to their slots 8 to 21 in the bindings
     * array; slots 0 to 7 hold the root and the seven views that carry expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.cl_main, 10);
        sViewsWithIds.put(R.id.accountNumberBarrier, 11);
        sViewsWithIds.put(R.id.nameLabel, 12);
        sViewsWithIds.put(R.id.nameBarrier, 13);
        sViewsWithIds.put(R.id.amountLabel, 14);
        sViewsWithIds.put(R.id.amountBarrier, 15);
        sViewsWithIds.put(R.id.descriptionLabel, 16);
        sViewsWithIds.put(R.id.descriptionBarrier, 17);
        sViewsWithIds.put(R.id.expireDateLabel, 18);
        sViewsWithIds.put(R.id.expireDateBarrier, 19);
        sViewsWithIds.put(R.id.separator, 20);
        sViewsWithIds.put(R.id.info, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    /**
     * mapBindings walks the root and fills an array of 22 slots, one per view the binding needs.
     */
    public CardlessPaymentCompanyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private CardlessPaymentCompanyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: slot 0 for viewModel.confirmation and slot 1 for
        // viewModel.service. The casts follow the base constructor's parameter order, e.g.
        // bindings[2] is accountNumber and bindings[1] is accountNumberLabel.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        // Clears the tags the binding compiler placed on the bound views so they carry no leftover
        // tag, then records this binding on the root view.
        this.accountNumber.setTag(null);
        this.accountNumberLabel.setTag(null);
        this.amount.setTag(null);
        this.continueButton.setTag(null);
        this.description.setTag(null);
        this.expireDate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.ixvaza.mpossdk.generated.callback.OnClickListener(this, 1);
        // Starts with a full invalidation so the first pass evaluates every expression and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 is contained in both masks 0xd and 0xe and also
                // selects the listener branch, so every branch of executeBindings runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass has not yet consumed the pending changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable exists in this layout; any other id returns false so the
        // caller knows it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((CardlessConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CardlessConfirmationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is contained in both 0xd (binary 1101) and 0xe (binary 1110), so a new view
            // model makes the next pass re-read and re-register both LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of the binding itself that the viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is confirmation, 1 is
        // service. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConfirmation((ObservableValue<com.model.ixvaza.mitaVan.model.CardlessConfirmation>) object, fieldId);
            case 1 :
                return onChangeViewModelService((ObservableValue<com.model.ixvaza.mitaVan.model.Service>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConfirmation(ObservableValue<com.model.ixvaza.mitaVan.model.CardlessConfirmation> ViewModelConfirmation, int fieldId) {
        // LiveData changes arrive as BR._all; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelService(ObservableValue<com.model.ixvaza.mitaVan.model.Service> ViewModelService, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copy-and-clear under the lock, so a change arriving while the views are being written
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelConfirmationName = null;
        java.lang.String viewModelConfirmationAccountNumber = null;
        com.model.ixvaza.model.MaterialMoney viewModelConfirmationAmount = null;
        java.lang.String viewModelConfirmationDescription = null;
        com.model.ixvaza.mitaVan.model.Service viewModelServiceValue = null;
        com.model.ixvaza.mitaVan.model.CardlessConfirmation viewModelConfirmationValue = null;
        androidx.lifecycle.LiveData<com.model.ixvaza.mitaVan.model.CardlessConfirmation> viewModelConfirmation = null;
        androidx.lifecycle.LiveData<com.model.ixvaza.mitaVan.model.Service> viewModelService = null;
        CardlessConfirmationViewModel viewModel = mViewModel;
        org.joda.time.DateTime viewModelConfirmationDueDate = null;
        java.lang.String viewModelServiceName = null;

        // Mask 0xd covers bits 0, 2 and 3. Example: if only the service changed, dirtyFlags is
        // 0x2, so 0x2 & 0xd is 0 and this block is skipped, while 0x2 & 0xe is 0x2 and the service
        // block runs.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.confirmation
                    viewModelConfirmation = viewModel.confirmation;
                }
                // Keeps slot 0 observing whichever confirmation LiveData the current view model
                // holds, so later changes reach onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelConfirmation);


                if (viewModelConfirmation != null) {
                    // read viewModel.confirmation.getValue()
                    viewModelConfirmationValue = viewModelConfirmation.getValue();
                }


                // When there is no confirmation value, all five locals stay null and are written
                // to the views as null.
                if (viewModelConfirmationValue != null) {
                    // read viewModel.confirmation.getValue().dueDate
                    viewModelConfirmationDueDate = viewModelConfirmationValue.dueDate;
                    // read viewModel.confirmation.getValue().name
                    viewModelConfirmationName = viewModelConfirmationValue.name;
                    // read viewModel.confirmation.getValue().description
                    viewModelConfirmationDescription = viewModelConfirmationValue.description;
                    // read viewModel.confirmation.getValue().amount
                    viewModelConfirmationAmount = viewModelConfirmationValue.getAmount();
                    // read viewModel.confirmation.getValue().accountNumber
                    viewModelConfirmationAccountNumber = viewModelConfirmationValue.accountNumber;
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.service
                    viewModelService = viewModel.service;
                }
                // Same as slot 0, but for the service LiveData in slot 1.
                updateLiveDataRegistration(1, viewModelService);


                if (viewModelService != null) {
                    // read viewModel.service.getValue()
                    viewModelServiceValue = viewModelService.getValue();
                }


                if (viewModelServiceValue != null) {
                    // read viewModel.service.getValue().name
                    viewModelServiceName = viewModelServiceValue.getName();
                }
        }
        // Views are written only after all reads above, using the same masks as the read blocks.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountNumber, viewModelConfirmationAccountNumber);
            // The third argument to bindAmount is always null here.
            com.ixvaza.utils.CommonBindingsAdapterKt.bindAmount(this.amount, viewModelConfirmationAmount, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelConfirmationDescription);
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.setCardlessExpirationDateText(this.expireDate, viewModelConfirmationDueDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelConfirmationName);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The account number label shows the service name, not fixed text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountNumberLabel, viewModelServiceName);
        }
        // Only bit 0x8 selects this branch, so the listener is set on the first pass and again
        // after a later invalidateAll, never on ordinary data changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.continueButton.setOnClickListener(mCallback20);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the view model at click time, so a click does nothing when none is set; sourceId
        // is not checked because this binding has only one callback.
        CardlessConfirmationViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.actions.continueAction.run();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.confirmation
        flag 1 (0x2L): viewModel.service
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
