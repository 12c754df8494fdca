/*
 * Keeps the bank account setup screen and its view model in step in both directions. Observers on
 * the view model's input validity, bank account id and fiscal account form set bits in
 * mDirtyFlags. executeBindings then reads those bits, re-reads only the affected values and pushes
 * them into the button and the two text fields. Text typed into either field goes back to the view
 * model through the two inverse listeners, while the button click, the fiscal field's Function0
 * callback and the toolbar close call view-model methods. Every read, write and callback skips its
 * work while no view model is set, so setSetupViewModel must be called before the screen does
 * anything useful.
 */
package com.ixvaza.features.bankAccountSetup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.ixvaza.features.bankAccountSetup.BR;
import com.ixvaza.features.bankAccountSetup.R;
import com.ixvaza.features.bankAccountSetup.model.FiscalAccountForm;

import o.ObservableBindingLiveData;
import o.ObservableValue;
import kotlin.Unit;

/**
 * The three listener interfaces let the small callback objects made in the constructor call back
 * into the _internalCallback methods below, passing their source ids.
 */
public class BankAccountSetupFragmentBindingImpl extends BankAccountSetupFragmentBinding implements com.ixvaza.features.bankAccountSetup.generated.callback.Function0.Listener, com.ixvaza.features.bankAccountSetup.generated.callback.OnClickListener.Listener, com.ixvaza.features.bankAccountSetup.generated.callback.CloseClickListener.Listener {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no binding expressions; 5, 6 and 7 are their slots in the
        // bindings array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_description, 5);
        sViewsWithIds.put(R.id.til_bankAccountId, 6);
        sViewsWithIds.put(R.id.til_fiscalId, 7);
    }
    // callbacks
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final com.ixvaza.viewutils.customviews.CenteredTextFakeToolbar.CloseClickListener mCallback3;

    public BankAccountSetupFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout and fills an array of 8 views: the bound views in slots 0
        // to 4 and the id-only views in slots 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private BankAccountSetupFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides which view each field gets: 0 is the root layout, 1 the toolbar, 2
        // and 3 the bank account and fiscal id fields, and 4 the button.
        super(bindingComponent, root
            , (com.ixvaza.viewutils.customviews.ProgressButtonView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.ixvaza.viewutils.customviews.CenteredTextFakeToolbar) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags on the five views that were located by tag, now that they are held in
        // fields.
        this.btAssociateAccount.setTag(null);
        this.clRoot.setTag(null);
        this.etBankAccountId.setTag(null);
        this.etFiscalId.setTag(null);
        this.toolbar.setTag(null);
        // Links the root view to this binding so that a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixvaza.features.bankAccountSetup.generated.callback.Function0(this, 2);
        mCallback2 = new com.ixvaza.features.bankAccountSetup.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.ixvaza.features.bankAccountSetup.generated.callback.CloseClickListener(this, 1);
        // Sets the full-refresh bit, so the first executeBindings installs the listeners and reads
        // every view-model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 alone is enough for a full pass. Each data mask in executeBindings
                // (0x51, 0x50, 0x54, 0x7a) contains 0x40, and the block guarded by 0x40 installs
                // the listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set dirty bit counts as pending work, including bits set while no view model is
            // present.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.setupViewModel; any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.setupViewModel == variableId) {
            setSetupViewModel((com.ixvaza.features.bankAccountSetup.model.ui.viewmodel.BankAccountSetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSetupViewModel(@Nullable com.ixvaza.features.bankAccountSetup.model.ui.viewmodel.BankAccountSetupViewModel SetupViewModel) {
        this.mSetupViewModel = SetupViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every data mask. A new view model therefore makes
            // executeBindings re-read validity, max length, bank account id and form text, and
            // move the observers onto the new LiveData objects.
            mDirtyFlags |= 0x10L;
        }
        // Lets anything observing this binding's setupViewModel property learn of the change
        // before the rebind is scheduled.
        notifyPropertyChanged(BR.setupViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used when registering in executeBindings: 0 is input validity,
        // 1 the form object, 2 the bank account id, 3 the form LiveData. Returning true makes the
        // runtime schedule a rebind; false causes none.
        switch (localFieldId) {
            case 0 :
                return onInputIsValidChanged((ObservableValue) object, fieldId);
            case 1 :
                return onFiscalAccountFormChanged((com.ixvaza.features.bankAccountSetup.model.FiscalAccountForm) object, fieldId);
            case 2 :
                return onBankAccountIdChanged((MediatorLiveData) object, fieldId);
            case 3 :
                return onFiscalAccountFormLiveDataChanged((ObservableBindingLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onInputIsValidChanged(ObservableValue LiveDatainputIsValid, int fieldId) {
        // A LiveData observer reports a change of the whole value with id BR._all, so only that id
        // sets the bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFiscalAccountFormChanged(com.ixvaza.features.bankAccountSetup.model.FiscalAccountForm FiscalAccountForm, int fieldId) {
        // A whole-object change sets bit 0x2, while a change to only formattedValue sets bit 0x20.
        // Both are in mask 0x7a, so either one re-sets the fiscal id text; other property ids
        // return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.formattedValue) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onBankAccountIdChanged(MediatorLiveData MutableLiveDatabankAccountId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFiscalAccountFormLiveDataChanged(ObservableBindingLiveData LiveDatafiscalAccountForm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the bits under the lock, so changes that arrive during this pass set
        // new bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bankAccountIdGetValue = null;
        java.lang.String formStringBuilderTmpFormattedValueInt = null;
        int setupViewModelGetBankAccountIdMaxLength = 0;
        boolean inputIsValid = false;
        LiveData<java.lang.Boolean> setupViewModelGetInputIsValid = null;
        MediatorLiveData setupViewModelGetBankAccountId = null;
        com.ixvaza.features.bankAccountSetup.model.ui.viewmodel.BankAccountSetupViewModel setupViewModel = mSetupViewModel;
        com.ixvaza.features.bankAccountSetup.model.FiscalAccountForm setupViewModelGetFiscalAccountFormGetValue = null;
        LiveData<FiscalAccountForm> setupViewModelGetFiscalAccountForm = null;

        // 0x7f covers bits 0 to 6; when none of them is set, no view-model value is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Runs for a validity change (0x1), a new view model (0x10) or a full refresh (0x40).
            if ((dirtyFlags & 0x51L) != 0) {
                    // read setupViewModel != null
                    boolean setupViewModelJavaLangObjectNull = false;
                    // read setupViewModel
                    com.ixvaza.features.bankAccountSetup.model.ui.viewmodel.BankAccountSetupViewModel setupViewModel1 = setupViewModel;



                    setupViewModelJavaLangObjectNull = (setupViewModel1) != (null);
                    if (setupViewModelJavaLangObjectNull) {


                        setupViewModelGetInputIsValid = setupViewModel1.getInputIsValid();
                    }
                    // Called even when the view model is null. Slot 0 then holds no LiveData, and
                    // the previous one stops notifying this binding.
                    updateLiveDataRegistration(0, setupViewModelGetInputIsValid);




                    // read setupViewModel.inputIsValid.getValue()
                    java.lang.Boolean setupViewModelInputIsValidGetValue = null;
                    if (setupViewModelGetInputIsValid != null) {
                        setupViewModelInputIsValidGetValue = setupViewModelGetInputIsValid.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so the button stays disabled
                    // until the validity LiveData holds true.
                    inputIsValid = androidx.databinding.ViewDataBinding.safeUnbox(setupViewModelInputIsValidGetValue);
            }
            // Max length is read but not observed, so it refreshes only when the view model is
            // replaced or all bindings are invalidated; with no view model it stays 0.
            if ((dirtyFlags & 0x50L) != 0) {


                    if (setupViewModel != null) {
                        // read setupViewModel.bankAccountIdMaxLength
                        setupViewModelGetBankAccountIdMaxLength = setupViewModel.getBankAccountIdMaxLength();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {


                    if (setupViewModel != null) {
                        // read setupViewModel.bankAccountId
                        setupViewModelGetBankAccountId = setupViewModel.getBankAccountId();
                    }
                    // Slot 2 observes the bank account id LiveData. The String cast below is
                    // needed because the field is a raw MediatorLiveData.
                    updateLiveDataRegistration(2, setupViewModelGetBankAccountId);


                    if (setupViewModelGetBankAccountId != null) {
                        // read setupViewModel.bankAccountId.getValue()
                        bankAccountIdGetValue = (java.lang.String) setupViewModelGetBankAccountId.getValue();
                    }
            }
            // 0x7a combines bits 1, 3, 4, 5 and 6: a new form value, a new form LiveData, a new
            // view model, a formattedValue change or a full refresh.
            if ((dirtyFlags & 0x7aL) != 0) {


                    if (setupViewModel != null) {
                        // read setupViewModel.fiscalAccountForm
                        setupViewModelGetFiscalAccountForm = setupViewModel.getFiscalAccountForm();
                    }
                    updateLiveDataRegistration(3, setupViewModelGetFiscalAccountForm);


                    if (setupViewModelGetFiscalAccountForm != null) {
                        // read setupViewModel.fiscalAccountForm.getValue()
                        setupViewModelGetFiscalAccountFormGetValue = setupViewModelGetFiscalAccountForm.getValue();
                    }
                    // The form object is observed in slot 1, apart from its LiveData in slot 3, so
                    // edits to its properties are seen even while the LiveData keeps the same
                    // instance. Passing null drops the previous form's observer.
                    updateRegistration(1, setupViewModelGetFiscalAccountFormGetValue);


                    if (setupViewModelGetFiscalAccountFormGetValue != null) {
                        // read setupViewModel.fiscalAccountForm.getValue().getFormattedValue()
                        formStringBuilderTmpFormattedValueInt = setupViewModelGetFiscalAccountFormGetValue.getFormattedValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            this.btAssociateAccount.setOnClickListener(mCallback2);
            // Two-way binding: after each edit the watcher calls the inverse listener, so typed
            // text goes back into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBankAccountId, null, null, null, etBankAccountIdandroidTextAttrChanged);
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.handleCursorPosition(this.etFiscalId, com.ixvaza.viewutils.dataBinding.CursorPosition.KEEP);
            // Hands the fiscal id field the Function0 callback, which calls onPerformRequest on
            // the current view model when invoked.
            com.ixvaza.features.bankAccountSetup.model.utils.BindingAdaptersKt.bindPaymentButtonTotal(this.etFiscalId, mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFiscalId, null, null, null, etFiscalIdandroidTextAttrChanged);
            // The toolbar gets the close callback, which calls onBackRequestedByUser.
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.bindPaymentButtonTotal(this.toolbar, mCallback3);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.btAssociateAccount.setEnabled(inputIsValid);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etBankAccountId, setupViewModelGetBankAccountIdMaxLength);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // The adapter's setText returns early when the text is unchanged. This stops a round
            // trip where the inverse listener stores typed text and the LiveData change then sets
            // the same text again, moving the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBankAccountId, bankAccountIdGetValue);
        }
        if ((dirtyFlags & 0x7aL) != 0) {

            // Gets null when the view model, the form LiveData or the form itself is missing; the
            // adapter then leaves an already empty field as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFiscalId, formStringBuilderTmpFormattedValueInt);
        }
    }
    // callback impls
    @Override
    public final Unit _internalCallbackInvoke(int sourceId) {
        // setupViewModel
        com.ixvaza.features.bankAccountSetup.model.ui.viewmodel.BankAccountSetupViewModel setupViewModel = mSetupViewModel;
        // setupViewModel != null
        boolean setupViewModelJavaLangObjectNull = false;



        // Only mCallback1 reaches this method; when no view model is set, the invocation does
        // nothing and still returns null.
        setupViewModelJavaLangObjectNull = (setupViewModel) != (null);
        if (setupViewModelJavaLangObjectNull) {




            setupViewModel.onPerformRequest();
        }
        return null;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // setupViewModel
        com.ixvaza.features.bankAccountSetup.model.ui.viewmodel.BankAccountSetupViewModel setupViewModel = mSetupViewModel;
        // setupViewModel != null
        boolean setupViewModelJavaLangObjectNull = false;



        // A button click triggers the same onPerformRequest as the fiscal field's Function0
        // callback.
        setupViewModelJavaLangObjectNull = (setupViewModel) != (null);
        if (setupViewModelJavaLangObjectNull) {




            setupViewModel.onPerformRequest();
        }
    }
    @Override
    public final void _internalCallbackOnClose(int sourceId) {
        // setupViewModel
        com.ixvaza.features.bankAccountSetup.model.ui.viewmodel.BankAccountSetupViewModel setupViewModel = mSetupViewModel;
        // setupViewModel != null
        boolean setupViewModelJavaLangObjectNull = false;



        // The toolbar close acts only while a view model is set; otherwise the click is dropped.
        setupViewModelJavaLangObjectNull = (setupViewModel) != (null);
        if (setupViewModelJavaLangObjectNull) {




            setupViewModel.onBackRequestedByUser();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etFiscalIdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of setupViewModel.fiscalAccountForm.getValue().formattedValue
            //         is setupViewModel.fiscalAccountForm.getValue().setFormattedValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFiscalId);
            // setupViewModel
            com.ixvaza.features.bankAccountSetup.model.ui.viewmodel.BankAccountSetupViewModel setupViewModel = mSetupViewModel;
            // setupViewModel != null
            boolean setupViewModelFiscalAccountFormJavaLangObjectNull = false;
            // setupViewModel.fiscalAccountForm
            LiveData<FiscalAccountForm> setupViewModelFiscalAccountForm = null;
            // setupViewModel.fiscalAccountForm.getValue()
            com.ixvaza.features.bankAccountSetup.model.FiscalAccountForm setupViewModelFiscalAccountFormGetValue = null;



            setupViewModelFiscalAccountFormJavaLangObjectNull = (setupViewModel) != (null);
            if (setupViewModelFiscalAccountFormJavaLangObjectNull) {


                // read setupViewModel.fiscalAccountForm
                setupViewModelFiscalAccountForm = setupViewModel.getFiscalAccountForm();

                if ((setupViewModelFiscalAccountForm) != (null)) {
                    // read setupViewModel.fiscalAccountForm.getValue()
                    setupViewModelFiscalAccountFormGetValue = setupViewModelFiscalAccountForm.getValue();

                    if ((setupViewModelFiscalAccountFormGetValue) != (null)) {


                        // The form instance is changed in place and the form LiveData gets no new
                        // value, so observers of the fiscalAccountForm LiveData are not notified
                        // by this write.
                        setupViewModelFiscalAccountFormGetValue.setFormattedValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Works like the fiscal listener for the bank account id field, but stores the text by calling
     * setValue on the view model's MediatorLiveData.
     */
    private androidx.databinding.InverseBindingListener etBankAccountIdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of setupViewModel.bankAccountId.value
            //         is setupViewModel.bankAccountId.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etBankAccountId);
            // setupViewModel
            com.ixvaza.features.bankAccountSetup.model.ui.viewmodel.BankAccountSetupViewModel setupViewModel = mSetupViewModel;
            // setupViewModel.bankAccountId
            MediatorLiveData setupViewModelBankAccountId = null;
            // setupViewModel != null
            boolean setupViewModelBankAccountIdJavaLangObjectNull = false;



            setupViewModelBankAccountIdJavaLangObjectNull = (setupViewModel) != (null);
            if (setupViewModelBankAccountIdJavaLangObjectNull) {


                // read setupViewModel.bankAccountId
                setupViewModelBankAccountId = setupViewModel.getBankAccountId();

                if ((setupViewModelBankAccountId) != (null)) {
                    // write setupViewModel.bankAccountId.setValue()
                    setupViewModelBankAccountId.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): setupViewModel.inputIsValid
        flag 1 (0x2L): setupViewModel.fiscalAccountForm.getValue()
        flag 2 (0x4L): setupViewModel.bankAccountId
        flag 3 (0x8L): setupViewModel.fiscalAccountForm
        flag 4 (0x10L): setupViewModel
        flag 5 (0x20L): setupViewModel.fiscalAccountForm.getValue().formattedValue
        flag 6 (0x40L): null
    flag mapping end*/
}
