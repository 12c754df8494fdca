/*
 * Keeps the ID-entry screen and its view model in sync in both directions. Model changes come in
 * through onFieldChange as bits in mDirtyFlags; requestRebind later runs executeBindings, which
 * takes and clears those bits and refreshes only the views whose masks match. Edits go back
 * through one text watcher: the inverse listener writes the field text into the current form's
 * formattedValue, and the after-text callback clears its error. The Continue button forwards to
 * onContinueRequested. Every path walks mViewModel, then documentInputForm, then its value, and
 * stops silently at the first null.
 */
package com.ixvaza.featurePaymentWithId.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.ixvaza.featurePaymentWithId.BR;
import com.ixvaza.featurePaymentWithId.R;
import com.ixvaza.viewutils.dataBinding.BindingAdaptersKt;
import com.ixvaza.viewutils.dataBinding.CursorPosition;

public class PayWithIdInputIdFragmentBindingImpl extends PayWithIdInputIdFragmentBinding implements com.ixvaza.featurePaymentWithId.generated.callback.AfterTextChanged.Listener, com.ixvaza.featurePaymentWithId.generated.callback.OnClickListener.Listener {

    /**
     * Views without binding expressions are located by id: toolbar fills slot 4 and idInputLayout
     * slot 5 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.idInputLayout, 5);
    }
    // listeners
    private InverseBindingListener inputDniandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on text changes and stores the text, read as a String, through setFormattedValue;
        // if the view model, its LiveData or the held form is null, the edit is dropped.
        @Override
        public final void onChange() {
            // writes the edited text back to viewModel.documentInputForm.getValue().formattedValue
            // viewModel.documentInputForm
            androidx.lifecycle.LiveData<com.ixvaza.featurePaymentWithId.ui.inputId.model.DniInputForm> viewModelDocumentInputForm = null;
            // viewModel.documentInputForm.getValue()
            com.ixvaza.featurePaymentWithId.ui.inputId.model.DniInputForm viewModelDocumentInputFormValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ixvaza.featurePaymentWithId.ui.inputId.viewModel.PayWithIdInputIdViewModel viewModel = mViewModel;
            // inputDni.getText()
            java.lang.String inputDniGetText = null;

            // inputDni.getText()
            inputDniGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputDni);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelDocumentInputForm = viewModel.getDocumentInputForm();

                if (viewModelDocumentInputForm != null) {
                    // read viewModel.documentInputForm.getValue()
                    viewModelDocumentInputFormValue = viewModelDocumentInputForm.getValue();

                    // Should the form then report a formattedValue change, the next pass hands
                    // setText the same content, which it skips, so the field's text and cursor are
                    // not disturbed.
                    if (viewModelDocumentInputFormValue != null) {
                        // read viewModel.documentInputForm.getValue().setFormattedValue(inputDniGetText)
                        viewModelDocumentInputFormValue.setFormattedValue(inputDniGetText);
                    }
                }
            }
        }
    };
    /**
     * Bit meanings here: 0x1 the form value changed as a whole, 0x2 the documentInputForm LiveData
     * emitted, 0x4 the view model was replaced, 0x8 formattedValue changed, 0x10 errorMsg changed,
     * 0x20 full invalidation. The initial -1 sets every bit until the constructor's invalidateAll
     * narrows it to 0x20.
     */
    private long mDirtyFlags = -1;
    // variables
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mAfterTextChangedCallback;
    /**
     * Both listeners are built once in the constructor and call back into this class, with source
     * id 1 for after-text and 2 for click.
     */
    @Nullable
    private final android.view.View.OnClickListener mContinueClickListener;

    /**
     * Maps six view slots from root: slots 0 to 3 are tagged views in the layout, and slots 4 and
     * 5 are found through sViewsWithIds.
     */
    public PayWithIdInputIdFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PayWithIdInputIdFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order has to match the superclass parameters: 3 button, 0 root layout, 5 input
        // layout, 2 edit text, 1 description, 4 toolbar.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Mapping tags are cleared once the views are found; setRootTag marks the root so
        // DataBindingUtil.getBinding returns this object for it.
        this.buttonContinue.setTag(null);
        this.clRoot.setTag(null);
        this.inputDni.setTag(null);
        this.textViewDescription.setTag(null);
        setRootTag(root);
        // listeners
        mAfterTextChangedCallback = new com.ixvaza.featurePaymentWithId.generated.callback.AfterTextChanged(this, 1);
        mContinueClickListener = new com.ixvaza.featurePaymentWithId.generated.callback.OnClickListener(this, 2);
        // Only 0x20 remains; every data mask below includes 0x20, so the first pass does the
        // one-time setup and fills both data views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, because 0x20 on its own already selects
                // every block of executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means executeBindings still has a change to consume.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than BR.viewModel is refused with false; a wrong-typed value for
        // BR.viewModel throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixvaza.featurePaymentWithId.ui.inputId.viewModel.PayWithIdInputIdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixvaza.featurePaymentWithId.ui.inputId.viewModel.PayWithIdInputIdViewModel ViewModel) {
        // The model is stored before the flag is raised, so the scheduled pass sees it; assigning
        // the same model again still forces a full data refresh.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding's viewModel property are told of the change, and
        // executeBindings is only scheduled, not run on this call.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers here are the reverse of the input-code screen: 0 is the form value and
        // 1 is the documentInputForm LiveData, matching the registrations in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDocumentInputFormValue((com.ixvaza.featurePaymentWithId.ui.inputId.model.DniInputForm) object, fieldId);
            case 1 :
                return onChangeViewModelDocumentInputForm((androidx.lifecycle.LiveData<com.ixvaza.featurePaymentWithId.ui.inputId.model.DniInputForm>) object, fieldId);
        }
        // Unknown slots return false, meaning no rebind is needed.
        return false;
    }
    private boolean onChangeViewModelDocumentInputFormValue(com.ixvaza.featurePaymentWithId.ui.inputId.model.DniInputForm ViewModelDocumentInputFormValue, int fieldId) {
        // A whole-object change arrives as BR._all and sets 0x1, which makes the next pass re-read
        // both properties.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Only _all, formattedValue and errorMsg are handled; changes to other form properties
        // return false and schedule nothing.
        if (fieldId == BR.formattedValue) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Example: an errorMsg change alone sets 0x10; 0x10 & 0x37 is nonzero, so the error is
        // reapplied, while 0x10 & 0x2f is 0, so the text stays as it is.
        if (fieldId == BR.errorMsg) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDocumentInputForm(androidx.lifecycle.LiveData<com.ixvaza.featurePaymentWithId.ui.inputId.model.DniInputForm> ViewModelDocumentInputForm, int fieldId) {
        // A LiveData emission comes as BR._all; setting 0x2 makes the next pass fetch the newly
        // held form.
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
        // Flags are copied and zeroed under the lock, so any raised during this pass survive in
        // mDirtyFlags and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.ixvaza.featurePaymentWithId.ui.inputId.model.DniInputForm> viewModelDocumentInputForm = null;
        java.lang.Integer viewModelDocumentInputFormValueErrorMsg = null;
        com.ixvaza.featurePaymentWithId.ui.inputId.model.DniInputForm viewModelDocumentInputFormValue = null;
        java.lang.String viewModelDocumentInputFormValueFormattedValue = null;
        com.ixvaza.featurePaymentWithId.ui.inputId.viewModel.PayWithIdInputIdViewModel viewModel = mViewModel;

        // 0x3f covers every bit, so any pending change re-walks the model chain and refreshes both
        // registrations.
        if ((dirtyFlags & 0x3fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.documentInputForm
                    viewModelDocumentInputForm = viewModel.getDocumentInputForm();
                }
            // Observation slot 1 follows the current LiveData, dropping the previous one; a null
            // view model leaves the slot unobserved.
            updateLiveDataRegistration(1, viewModelDocumentInputForm);

                if (viewModelDocumentInputForm != null) {
                    // read viewModel.documentInputForm.getValue()
                    viewModelDocumentInputFormValue = viewModelDocumentInputForm.getValue();
                }
            // Slot 0 follows the form the LiveData now holds, so a swapped-in form is watched and
            // the old one no longer reaches onFieldChange.
            updateRegistration(0, viewModelDocumentInputFormValue);

            // 0x37 is every bit but 0x8: the error message is re-read unless formattedValue
            // changed alone.
            if ((dirtyFlags & 0x37L) != 0) {

                    if (viewModelDocumentInputFormValue != null) {
                        // read viewModel.documentInputForm.getValue().errorMsg
                        viewModelDocumentInputFormValueErrorMsg = viewModelDocumentInputFormValue.getErrorMsg();
                    }
            }
            // 0x2f is every bit but 0x10: the text is re-read unless errorMsg changed alone; if
            // any link in the chain is null, both values stay null.
            if ((dirtyFlags & 0x2fL) != 0) {

                    if (viewModelDocumentInputFormValue != null) {
                        // read viewModel.documentInputForm.getValue().formattedValue
                        viewModelDocumentInputFormValueFormattedValue = viewModelDocumentInputFormValue.getFormattedValue();
                    }
            }
        }
        // Only invalidateAll sets 0x20, so the click listener, cursor mode, watcher and
        // description are applied once per full invalidation, not on every data change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.buttonContinue.setOnClickListener(mContinueClickListener);
            BindingAdaptersKt.handleCursorPosition(this.inputDni, CursorPosition.KEEP);
            // The one watcher does both jobs: the inverse listener pushes the text into the model,
            // and the after-text callback clears the error.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputDni, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mAfterTextChangedCallback, inputDniandroidTextAttrChanged);
            // The description comes from an HTML string resource, looked up through the view's own
            // resources.
            BindingAdaptersKt.setHtmlText(this.textViewDescription, textViewDescription.getResources().getString(R.string.payment_with_id_input_id_suggest));
        }
        if ((dirtyFlags & 0x2fL) != 0) {

            // Null is shown as empty text; setText skips content equal to what is already shown,
            // so the cursor stays where the user put it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputDni, viewModelDocumentInputFormValueFormattedValue);
        }
        if ((dirtyFlags & 0x37L) != 0) {

            // Gets null whenever the model chain is broken or the form reports no error id.
            BindingAdaptersKt.setErrorResource(this.inputDni, viewModelDocumentInputFormValueErrorMsg);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable editable) {
        // viewModel.documentInputForm
        androidx.lifecycle.LiveData<com.ixvaza.featurePaymentWithId.ui.inputId.model.DniInputForm> viewModelDocumentInputForm = null;
        // viewModel.documentInputForm.getValue()
        com.ixvaza.featurePaymentWithId.ui.inputId.model.DniInputForm viewModelDocumentInputFormValue = null;
        // viewModel
        com.ixvaza.featurePaymentWithId.ui.inputId.viewModel.PayWithIdInputIdViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Every edit calls resetError on the current form; the editable is not read, and a null
        // link anywhere in the chain makes the edit a no-op here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // read viewModel.documentInputForm
            viewModelDocumentInputForm = viewModel.getDocumentInputForm();

            if (viewModelDocumentInputForm != null) {
                // read viewModel.documentInputForm.getValue()
                viewModelDocumentInputFormValue = viewModelDocumentInputForm.getValue();

                if (viewModelDocumentInputFormValue != null) {
                    viewModelDocumentInputFormValue.resetError();
                }
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixvaza.featurePaymentWithId.ui.inputId.viewModel.PayWithIdInputIdViewModel viewModel = mViewModel;

        // A tap reaches onContinueRequested only while a view model is bound; without one it is
        // ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onContinueRequested();
        }
    }

}
