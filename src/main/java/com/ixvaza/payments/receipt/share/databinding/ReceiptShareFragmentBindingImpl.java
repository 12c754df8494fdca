/*
 * Keeps the share screen's text field and two buttons in step with a ReceiptShareViewModel whose
 * form is a LiveData holding an observable PhoneInputForm. A new model, a LiveData emission or a
 * form property change each ORs a bit into mDirtyFlags; executeBindings snapshots and clears those
 * bits under the lock and reapplies only the view properties whose masks they hit. In the other
 * direction, edits are copied into the form's formattedValue by an inverse listener and also
 * trigger resetError, while button clicks reach the model by source id. Listeners are wired only
 * under the 0x40 bit that invalidateAll sets.
 */
package com.ixvaza.payments.receipt.share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.payments.receipt.share.BR;
import com.ixvaza.payments.receipt.share.R;

import androidx.lifecycle.LiveData;

public class ReceiptShareFragmentBindingImpl extends ReceiptShareFragmentBinding implements com.ixvaza.payments.receipt.share.generated.callback.OnClickListener.Listener, com.ixvaza.payments.receipt.share.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that are only referenced are found by id into slots 4 to 10, the root takes slot
        // 0, and the three views with bindings (the text field and both buttons) take slots 1 to
        // 3.
        sViewsWithIds.put(R.id.card_whatsapp_share, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.whatsapp_number_til, 6);
        sViewsWithIds.put(R.id.icon_iv, 7);
        sViewsWithIds.put(R.id.bottombar_background_v, 8);
        sViewsWithIds.put(R.id.verticalcenter_guideline, 9);
        sViewsWithIds.put(R.id.bottom_guideline, 10);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * This is the go-back button's listener: its source id 3 selects backRequested in
     * _internalCallbackOnClick, while mCallback8 above is the send button with id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * This after-text hook has source id 1 and clears the form's error on each edit.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback10;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener whatsappNumberEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The text watcher installed in executeBindings calls this on each edit; it copies the
        // field's text into the formattedValue of whatever form the LiveData holds now, and
        // discards the text if the model, the LiveData or its value is null. If the form then
        // reports formattedValue as changed, the rebind calls setText, which leaves the field
        // alone when the text is equal, so no loop arises.
        @Override
        public final void onChange() {
            // Inverse of viewModel.form.formattedValue
            //         is viewModel.getForm().getValue().setFormattedValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(whatsappNumberEt);
            // localize variables for thread safety
            com.ixvaza.payments.receipt.share.viewmodel.ReceiptShareViewModel viewModelObj = viewModel;
            if (viewModelObj != null) {
                // viewModel.form
                androidx.lifecycle.LiveData<com.ixvaza.payments.receipt.share.ui.model.PhoneInputForm> viewModelForm = viewModelObj.getForm();
                if (viewModelForm != null) {
                    // viewModel.getForm().getValue()
                    com.ixvaza.payments.receipt.share.ui.model.PhoneInputForm viewModelFormValue = viewModelForm.getValue();
                    if (viewModelFormValue != null) {
                        viewModelFormValue.setFormattedValue(callbackArg_0);
                    }
                }
            }
        }
    };

    public ReceiptShareFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ReceiptShareFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            );
        // Resets the tags that mapBindings used to locate the root and the three bound views.
        this.buttonSend.setTag(null);
        this.clRoot.setTag(null);
        this.gobackBtn.setTag(null);
        this.whatsappNumberEt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.ixvaza.payments.receipt.share.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.ixvaza.payments.receipt.share.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.ixvaza.payments.receipt.share.generated.callback.AfterTextChanged(this, 1);
        // The listeners must exist before the first rebind, because executeBindings attaches them
        // under bit 0x40, which invalidateAll sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 is inside every mask that executeBindings tests,
                // so on its own it forces a full pass, including listener wiring and a fresh read
                // of the form.
                mDirtyFlags = 0x40L;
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
        // Only BR.viewModel is accepted, and any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixvaza.payments.receipt.share.viewmodel.ReceiptShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixvaza.payments.receipt.share.viewmodel.ReceiptShareViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 is in the text, length and error masks but is not 0x40, so a new model rereads
            // the form and reapplies all three values without rewiring listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids match the registrations in executeBindings, 0 for the form object and 1 for
        // the LiveData; returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelForm((com.ixvaza.payments.receipt.share.ui.model.PhoneInputForm) object, fieldId);
            case 1 :
                return onChangeViewModelFormLiveData((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelForm(com.ixvaza.payments.receipt.share.ui.model.PhoneInputForm ViewModelForm, int fieldId) {
        // BR._all means the whole form changed, so bit 0x1 is set, which the text, length and
        // error masks all include.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.maxLength) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.formattedValue) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.errorMsg) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormLiveData(LiveData ViewModelFormLiveData, int fieldId) {
        // A LiveData emission arrives as BR._all and sets 0x2, which every value mask includes,
        // since a new form object can differ in text, length and error.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so bits set by changes during this
            // pass are not lost and make hasPendingBindings report true again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFormFormattedValue = null;
        int viewModelFormMaxLength = 0;
        java.lang.Integer viewModelFormErrorMsg = null;
        com.ixvaza.payments.receipt.share.viewmodel.ReceiptShareViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<com.ixvaza.payments.receipt.share.ui.model.PhoneInputForm> viewModelForm = null;
        com.ixvaza.payments.receipt.share.ui.model.PhoneInputForm viewModelFormValue = null;

        // 0x7f covers every bit, so any dirty state rereads the chain and refreshes both
        // registrations.
        if ((dirtyFlags & 0x7fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.form
                    viewModelForm = viewModel.getForm();
                }
            // Registering on each pass moves observation to the current LiveData, and two lines
            // down to the form it now holds, so a newly emitted form is watched in place of the
            // old one; passing null drops the registration.
            updateLiveDataRegistration(1, viewModelForm);


            if (viewModelForm != null) {
                // read viewModel.form.getValue()
                viewModelFormValue = viewModelForm.getValue();
            }
            updateRegistration(0, viewModelFormValue);


            // Each mask joins a property's own bit with the model, LiveData, whole-form and
            // full-pass bits; for example, 0x57 is 0x40, 0x10, 0x4, 0x2 and 0x1. Without a form,
            // the locals stay null, 0 and null and are still applied below.
            if ((dirtyFlags & 0x57L) != 0) {

                    if (viewModelFormValue != null) {
                        // read viewModel.form.formattedValue
                        viewModelFormFormattedValue = viewModelFormValue.getFormattedValue();
                    }
            }
            if ((dirtyFlags & 0x4fL) != 0) {

                    if (viewModelFormValue != null) {
                        // read viewModel.form.maxLength
                        viewModelFormMaxLength = viewModelFormValue.getMaxLength();
                    }
            }
            if ((dirtyFlags & 0x67L) != 0) {

                    if (viewModelFormValue != null) {
                        // read viewModel.form.errorMsg
                        viewModelFormErrorMsg = viewModelFormValue.getErrorMsg();
                    }
            }
        }
        // Only a full pass wires the click listeners, the cursor-position adapter and the text
        // watcher, so later value changes do not reattach them.
        if ((dirtyFlags & 0x40L) != 0) {

            this.buttonSend.setOnClickListener(mCallback8);
            this.gobackBtn.setOnClickListener(mCallback9);
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.handleCursorPosition(this.whatsappNumberEt, com.ixvaza.viewutils.dataBinding.CursorPosition.KEEP);
            // mCallback10 runs after each change and the inverse listener copies the text back,
            // while the before and during hooks are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.whatsappNumberEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback10, (androidx.databinding.InverseBindingListener)whatsappNumberEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x4fL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.whatsappNumberEt, viewModelFormMaxLength);
        }
        if ((dirtyFlags & 0x57L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.whatsappNumberEt, viewModelFormFormattedValue);
        }
        if ((dirtyFlags & 0x67L) != 0) {

            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.setErrorResource(this.whatsappNumberEt, viewModelFormErrorMsg);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor, 2 for the send button and
        // 3 for the go-back button; clicks do nothing while no model is set.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixvaza.payments.receipt.share.viewmodel.ReceiptShareViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onContinueRequested();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.ixvaza.payments.receipt.share.viewmodel.ReceiptShareViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.backRequested();
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked because mCallback10, with id 1, is the only AfterTextChanged built
     * with this binding; clearing the error here is separate from storing the text, which the
     * inverse listener does.
     */
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId, android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixvaza.payments.receipt.share.viewmodel.ReceiptShareViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // viewModel.form
            androidx.lifecycle.LiveData<com.ixvaza.payments.receipt.share.ui.model.PhoneInputForm> viewModelForm = viewModel.getForm();
            if (viewModelForm != null) {
                // viewModel.getForm().getValue()
                com.ixvaza.payments.receipt.share.ui.model.PhoneInputForm viewModelFormValue = viewModelForm.getValue();
                if (viewModelFormValue != null) {
                    viewModelFormValue.resetError();
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.form.getValue()
        flag 1 (0x2L): viewModel.form
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.form.getValue().maxLength
        flag 4 (0x10L): viewModel.form.getValue().formattedValue
        flag 5 (0x20L): viewModel.form.getValue().errorMsg
        flag 6 (0x40L): null
    flag mapping end*/
}
