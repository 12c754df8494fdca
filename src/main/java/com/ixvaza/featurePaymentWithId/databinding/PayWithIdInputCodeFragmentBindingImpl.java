/*
 * Keeps the input-code screen and its view model in sync in both directions. Model changes arrive
 * through onFieldChange, which sets bits in mDirtyFlags; requestRebind later runs executeBindings,
 * which snapshots and clears the bits and refreshes only the views whose masks match. User edits
 * flow back through one text watcher: the inverse listener copies the field text into the current
 * form's formattedValue, and the after-text callback clears the form's error. The Continue button
 * calls onContinueRequested. Every path reads mViewModel, then codeInputForm, then its value, and
 * stops quietly at the first null.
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

public class PayWithIdInputCodeFragmentBindingImpl extends PayWithIdInputCodeFragmentBinding implements com.ixvaza.featurePaymentWithId.generated.callback.AfterTextChanged.Listener, com.ixvaza.featurePaymentWithId.generated.callback.OnClickListener.Listener {

    /**
     * Views that take no expression in the layout are found by id: toolbar goes to slot 4 and
     * codeInputLayout to slot 5 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.codeInputLayout, 5);
    }
    // listeners
    private InverseBindingListener inputCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the field's text changes and stores it as a String through setFormattedValue,
        // so the model holds what the user typed; if the view model, the LiveData or its value is
        // null, the edit is simply not stored.
        @Override
        public final void onChange() {
            // writes the edited text back to viewModel.codeInputForm.getValue().formattedValue
            // viewModel.codeInputForm
            androidx.lifecycle.LiveData<com.ixvaza.featurePaymentWithId.ui.inputCode.model.OTPInputForm> viewModelCodeInputForm = null;
            // viewModel.codeInputForm.getValue()
            com.ixvaza.featurePaymentWithId.ui.inputCode.model.OTPInputForm viewModelCodeInputFormValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ixvaza.featurePaymentWithId.ui.inputCode.viewModel.PayWithIdInputCodeViewModel viewModel = mViewModel;
            // inputCode.getText()
            java.lang.String inputCodeGetText = null;

            // inputCode.getText()
            inputCodeGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputCode);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCodeInputForm = viewModel.getCodeInputForm();

                if (viewModelCodeInputForm != null) {
                    // read viewModel.codeInputForm.getValue()
                    viewModelCodeInputFormValue = viewModelCodeInputForm.getValue();

                    // If the form then reports a formattedValue change, the next pass calls
                    // setText with the same content, which setText skips, so typing does not loop
                    // back into the field.
                    if (viewModelCodeInputFormValue != null) {
                        // read viewModel.codeInputForm.getValue().setFormattedValue(inputCodeGetText)
                        viewModelCodeInputFormValue.setFormattedValue(inputCodeGetText);
                    }
                }
            }
        }
    };
    /**
     * Bit meanings: 0x1 the codeInputForm LiveData emitted, 0x2 the form value changed as a whole,
     * 0x4 the view model was replaced, 0x8 formattedValue changed, 0x10 errorMsg changed, 0x20
     * full invalidation. It starts at -1 (all bits set), so hasPendingBindings is true even before
     * the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1;
    // variables
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mAfterTextChangedCallback;
    /**
     * Both listeners are created once in the constructor and call back into this class, with
     * source id 1 for after-text and 2 for click.
     */
    @Nullable
    private final android.view.View.OnClickListener mContinueClickListener;

    /**
     * Maps six view slots from root: slots 0 to 3 are tagged views of the layout, and slots 4 and
     * 5 come from sViewsWithIds.
     */
    public PayWithIdInputCodeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PayWithIdInputCodeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass parameters: 3 button, 0 root layout, 5 input
        // layout, 2 edit text, 1 description, 4 toolbar.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // The mapping tags are cleared once the views are found; setRootTag then marks the root so
        // DataBindingUtil.getBinding can return this object for it.
        this.buttonContinue.setTag(null);
        this.clRoot.setTag(null);
        this.inputCode.setTag(null);
        this.textViewDescription.setTag(null);
        setRootTag(root);
        // listeners
        mAfterTextChangedCallback = new com.ixvaza.featurePaymentWithId.generated.callback.AfterTextChanged(this, 1);
        mContinueClickListener = new com.ixvaza.featurePaymentWithId.generated.callback.OnClickListener(this, 2);
        // This leaves only 0x20 set; since 0x3f, 0x37 and 0x2f all include 0x20, the first pass
        // runs the one-time setup and refreshes both data views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, because 0x20 alone already selects
                // every block of executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means some change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false without touching state, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixvaza.featurePaymentWithId.ui.inputCode.viewModel.PayWithIdInputCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixvaza.featurePaymentWithId.ui.inputCode.viewModel.PayWithIdInputCodeViewModel ViewModel) {
        // The field is written before the flag is raised, so the scheduled pass reads the new
        // model; setting the same model again still causes a full data refresh.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged informs observers of this binding's viewModel property;
        // requestRebind only schedules executeBindings rather than running it now.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slots used in executeBindings: 0 is the codeInputForm LiveData
        // and 1 is its current value.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCodeInputForm((androidx.lifecycle.LiveData<com.ixvaza.featurePaymentWithId.ui.inputCode.model.OTPInputForm>) object, fieldId);
            case 1 :
                return onChangeViewModelCodeInputFormValue((com.ixvaza.featurePaymentWithId.ui.inputCode.model.OTPInputForm) object, fieldId);
        }
        // Unknown slots return false, telling the caller no rebind is needed.
        return false;
    }
    private boolean onChangeViewModelCodeInputForm(androidx.lifecycle.LiveData<com.ixvaza.featurePaymentWithId.ui.inputCode.model.OTPInputForm> ViewModelCodeInputForm, int fieldId) {
        // A LiveData emission arrives as BR._all; setting 0x1 makes the next pass re-read the form
        // value and both of its properties.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeInputFormValue(com.ixvaza.featurePaymentWithId.ui.inputCode.model.OTPInputForm ViewModelCodeInputFormValue, int fieldId) {
        // Only _all, formattedValue and errorMsg return true; a change to any other form property
        // is ignored and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.formattedValue) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Example: an errorMsg change alone sets 0x10; 0x10 & 0x37 is nonzero, so the error is
        // reapplied, but 0x10 & 0x2f is 0, so the text is left alone.
        if (fieldId == BR.errorMsg) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under the lock, so flags raised while this pass runs land in
        // mDirtyFlags again and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.ixvaza.featurePaymentWithId.ui.inputCode.model.OTPInputForm> viewModelCodeInputForm = null;
        java.lang.Integer viewModelCodeInputFormValueErrorMsg = null;
        com.ixvaza.featurePaymentWithId.ui.inputCode.model.OTPInputForm viewModelCodeInputFormValue = null;
        java.lang.String viewModelCodeInputFormValueFormattedValue = null;
        com.ixvaza.featurePaymentWithId.ui.inputCode.viewModel.PayWithIdInputCodeViewModel viewModel = mViewModel;

        // 0x3f covers every bit, so any pending change re-reads the model chain and re-points both
        // observed slots.
        if ((dirtyFlags & 0x3fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.codeInputForm
                    viewModelCodeInputForm = viewModel.getCodeInputForm();
                }
            // Moves observation slot 0 to the current LiveData and drops the old one; a null view
            // model leaves the slot unobserved.
            updateLiveDataRegistration(0, viewModelCodeInputForm);

                if (viewModelCodeInputForm != null) {
                    // read viewModel.codeInputForm.getValue()
                    viewModelCodeInputFormValue = viewModelCodeInputForm.getValue();
                }
            // Slot 1 likewise follows whatever form the LiveData now holds, so a replaced form is
            // watched and the old one stops reaching onFieldChange.
            updateRegistration(1, viewModelCodeInputFormValue);

            // 0x37 is every bit except 0x8: the error message is re-read unless formattedValue was
            // the only change.
            if ((dirtyFlags & 0x37L) != 0) {

                    if (viewModelCodeInputFormValue != null) {
                        // read viewModel.codeInputForm.getValue().errorMsg
                        viewModelCodeInputFormValueErrorMsg = viewModelCodeInputFormValue.getErrorMsg();
                    }
            }
            // 0x2f is every bit except 0x10: the text is re-read unless errorMsg was the only
            // change; with a null link anywhere in the chain both values stay null.
            if ((dirtyFlags & 0x2fL) != 0) {

                    if (viewModelCodeInputFormValue != null) {
                        // read viewModel.codeInputForm.getValue().formattedValue
                        viewModelCodeInputFormValueFormattedValue = viewModelCodeInputFormValue.getFormattedValue();
                    }
            }
        }
        // Only invalidateAll sets 0x20, so the click listener, cursor mode, watcher and
        // description are applied once per full invalidation, not on each data change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.buttonContinue.setOnClickListener(mContinueClickListener);
            BindingAdaptersKt.handleCursorPosition(this.inputCode, CursorPosition.KEEP);
            // The one watcher has two jobs: the inverse listener copies text into the model, and
            // the after-text callback clears the error.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mAfterTextChangedCallback, inputCodeandroidTextAttrChanged);
            // The description text is an HTML string resource, read through the view's own
            // resources.
            BindingAdaptersKt.setHtmlText(this.textViewDescription, textViewDescription.getResources().getString(R.string.payment_with_id_input_code_suggest));
        }
        if ((dirtyFlags & 0x2fL) != 0) {

            // A null value shows as empty text; setText compares with the current content and
            // skips unchanged text, which keeps the user's cursor where it was.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputCode, viewModelCodeInputFormValueFormattedValue);
        }
        if ((dirtyFlags & 0x37L) != 0) {

            // Receives null whenever the model chain is broken or the form returns no error id.
            BindingAdaptersKt.setErrorResource(this.inputCode, viewModelCodeInputFormValueErrorMsg);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable editable) {
        // viewModel.codeInputForm.getValue()
        com.ixvaza.featurePaymentWithId.ui.inputCode.model.OTPInputForm viewModelCodeInputFormValue = null;
        // viewModel.codeInputForm
        androidx.lifecycle.LiveData<com.ixvaza.featurePaymentWithId.ui.inputCode.model.OTPInputForm> viewModelCodeInputForm = null;
        // viewModel
        com.ixvaza.featurePaymentWithId.ui.inputCode.viewModel.PayWithIdInputCodeViewModel viewModel = mViewModel;

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Any edit clears the form's error through resetError; the editable itself is not read,
        // and nothing happens if any link in the model chain is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // read viewModel.codeInputForm
            viewModelCodeInputForm = viewModel.getCodeInputForm();

            if (viewModelCodeInputForm != null) {
                // read viewModel.codeInputForm.getValue()
                viewModelCodeInputFormValue = viewModelCodeInputForm.getValue();

                if (viewModelCodeInputFormValue != null) {
                    viewModelCodeInputFormValue.resetError();
                }
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixvaza.featurePaymentWithId.ui.inputCode.viewModel.PayWithIdInputCodeViewModel viewModel = mViewModel;

        // Continue taps reach onContinueRequested only while a view model is bound; with none, the
        // tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onContinueRequested();
        }
    }

}
