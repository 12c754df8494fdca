/*
 * Binds a TaxProfileViewModel to a form with document and email text inputs, copying the form's
 * two strings into the inputs and copying typed text back into the form. It also shows the view
 * model's two LiveData error values on the matching input layouts. A dirty-flag bitmask ties it
 * together: bit 0 is the email error, bit 1 the document error, bit 2 a new view model and bit 3 a
 * full invalidate. The setters and LiveData notifications set bits under a lock, and
 * executeBindings later consumes them and updates only the views those bits cover. Typing in
 * either input clears both error values through the generated text-changed callbacks.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;

import o.BillForm;
import o.ObservableValue;
import o.TaxProfileViewModel;

public class SuccessSendBillFragmentBindingImpl extends SuccessSendBillFragmentBinding implements com.ixvaza.mpossdk.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array; slots 5 to 13 hold views that have
        // no binding expressions, while slots 0 to 4 are found through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.dataCardview, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.spinnerLabel, 8);
        sViewsWithIds.put(R.id.afipConditionSpinner, 9);
        sViewsWithIds.put(R.id.imagAfipCondition, 10);
        sViewsWithIds.put(R.id.imageEmail, 11);
        sViewsWithIds.put(R.id.imageName, 12);
        sViewsWithIds.put(R.id.infoTv, 13);
    }
    /**
     * Reads the current document text and stores it in the view model's form; if the view model or
     * its form is null, the typed text is not kept anywhere.
     */
    private androidx.databinding.InverseBindingListener documentTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.billInfo.document
            String viewmodelBillInfoDocument = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(document);
            // localize variables for thread safety
            // viewmodel.billInfo
            BillForm viewmodelBillInfo = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.billInfo != null
            boolean viewmodelBillInfoJavaLangObjectNull = false;
            // viewmodel
            TaxProfileViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelBillInfo = viewmodel.form;

                viewmodelBillInfoJavaLangObjectNull = (viewmodelBillInfo) != (null);
                if (viewmodelBillInfoJavaLangObjectNull) {


                    // A plain field write with no change notification, so it sets no dirty bit and
                    // does not cause a rebind loop back into the input.
                    viewmodelBillInfo.document = ((String) (viewmodelBillInfoDocument));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener emailTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.billInfo.email
            String viewmodelBillInfoEmail = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            // viewmodel.billInfo
            BillForm viewmodelBillInfo = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.billInfo != null
            boolean viewmodelBillInfoJavaLangObjectNull = false;
            // viewmodel
            TaxProfileViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelBillInfo = viewmodel.form;

                viewmodelBillInfoJavaLangObjectNull = (viewmodelBillInfo) != (null);
                if (viewmodelBillInfoJavaLangObjectNull) {


                    // Same write-back as for the document field, storing the email text into the
                    // form without marking anything dirty.
                    viewmodelBillInfo.email = ((String) (viewmodelBillInfoEmail));
                }
            }
        }
    };
    /**
     * Text-changed callbacks with source ids 1 and 2, which the generated callback passes to
     * _internalCallbackOnTextChanged to pick the branch.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback49;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback50;

    public SuccessSendBillFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 14 slots so that indices 0 to 13 match both the tagged views and the
        // sViewsWithIds entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SuccessSendBillFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields, matching registration indices 0 and 1
        // used in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ScrollView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the tags that were used to locate these views, so the views keep no binding
        // markers after construction.
        this.document.setTag(null);
        this.documentInputLayout.setTag(null);
        this.email.setTag(null);
        this.emailInputLayout.setTag(null);
        this.mainFrame.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.ixvaza.mpossdk.generated.callback.OnTextChanged(this, 1);
        mCallback50 = new com.ixvaza.mpossdk.generated.callback.OnTextChanged(this, 2);
        // Runs last, after both callbacks exist, because the first binding pass attaches them to
        // the inputs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone is enough to refresh everything, because each section mask in
                // executeBindings (0xc, 0xd, 0xe, 0x8) includes 0x8; for example, 0x8 & 0xd = 0x8,
                // which is nonzero.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is still set and not yet consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel variable id is accepted; any other id returns false so the caller
        // knows it was not applied.
        if (BR.viewmodel == variableId) {
            setViewmodel((TaxProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable TaxProfileViewModel Viewmodel) {
        // Bit 2 re-reads the form texts and re-registers both error LiveData objects (it lies in
        // 0xc, 0xd and 0xe), but leaves the text watchers alone, since they sit only under bit 3.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 1 are the registration indices given to updateLiveDataRegistration
        // for the email error and the document error.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelGetEmailError((ObservableValue<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelGetIdentificationError((ObservableValue<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelGetEmailError(ObservableValue<java.lang.Integer> ViewmodelGetEmailError, int fieldId) {
        // Only a notification carrying BR._all marks the email section dirty; any other field id
        // is ignored and reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelGetIdentificationError(ObservableValue<java.lang.Integer> ViewmodelGetIdentificationError, int fieldId) {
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
        // Snapshots and clears the flags under the lock, so a change that arrives during this pass
        // sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewmodelGetEmailErrorGetValue = null;
        java.lang.Integer viewmodelGetIdentificationErrorGetValue = null;
        java.lang.String viewmodelBillInfoDocument = null;
        BillForm viewmodelBillInfo = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelEmailError = null;
        java.lang.String viewmodelBillInfoEmail = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelDocumentError = null;
        TaxProfileViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc covers a new view model or a full invalidate; the form and its strings are read
            // only then.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.billInfo
                    viewmodelBillInfo = viewmodel.form;
                }


                if (viewmodelBillInfo != null) {
                    // read viewmodel.billInfo.email
                    viewmodelBillInfoEmail = viewmodelBillInfo.email;
                    // read viewmodel.billInfo.document
                    viewmodelBillInfoDocument = viewmodelBillInfo.document;
                }
            }
        }
        // 0xd = bits 0, 2 and 3, so the email error is re-read when its LiveData changed, the view
        // model changed, or all was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.emailError
                    viewmodelEmailError = viewmodel.emailError;
                }
                // Swaps the observed LiveData at index 0 for the current one; passing null when
                // there is no view model drops the registration.
                updateLiveDataRegistration(0, viewmodelEmailError);


                if (viewmodelEmailError != null) {
                    // read viewmodel.emailError.getValue()
                    viewmodelGetEmailErrorGetValue = viewmodelEmailError.getValue();
                }
        }
        // 0xe = bits 1, 2 and 3, the document-error counterpart of the email check above.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.documentError
                    viewmodelDocumentError = viewmodel.documentError;
                }
                // Keeps index 1 observing the current document-error LiveData, so its changes
                // reach onChangeViewmodelGetIdentificationError.
                updateLiveDataRegistration(1, viewmodelDocumentError);


                if (viewmodelDocumentError != null) {
                    // read viewmodel.documentError.getValue()
                    viewmodelGetIdentificationErrorGetValue = viewmodelDocumentError.getValue();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both texts are pushed together, and they become null when the view model or its form
            // is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.document, viewmodelBillInfoDocument);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewmodelBillInfoEmail);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Watchers are attached only on a full invalidate; each one sends keystrokes both to
            // the error-clearing callback and to the inverse listener that writes back into the
            // form.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.document, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback49, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, documentTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback50, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The Integer may be null, either because no error is set or because the LiveData or
            // view model is missing.
            com.ixvaza.utils.BindingAdapterUtils.setError(this.documentInputLayout, viewmodelGetIdentificationErrorGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.ixvaza.utils.BindingAdapterUtils.setError(this.emailInputLayout, viewmodelGetEmailErrorGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        TaxProfileViewModel viewmodel = mViewmodel;


        // Source 1 comes from the document input and source 2 from the email input; both branches
        // clear both errors, so editing either field removes every shown error.
        switch(sourceId) {
            case 1: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    // clear both field errors while the user types
                    viewmodel.emailError.postValue(null);
                    // postValue delivers the null on the main thread later, after which the
                    // LiveData registrations set bits 0 and 1 and a rebind clears the layouts'
                    // errors.
                    viewmodel.documentError.postValue(null);
                }
                break;
            }
            case 2: {
                // The null check avoids a crash when text changes before a view model is set or
                // after it is cleared.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.emailError.postValue(null);
                    viewmodel.documentError.postValue(null);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.getEmailError()
        flag 1 (0x2L): viewmodel.getIdentificationError()
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
