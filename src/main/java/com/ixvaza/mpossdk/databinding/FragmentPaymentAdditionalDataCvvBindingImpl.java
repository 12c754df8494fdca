/*
 * Keeps the CVV PinEditText in sync with a view model in both directions. The view model's
 * cvvInput LiveData supplies a FieldValidator whose formatted value is written into the field, and
 * an inverse text listener writes user edits back into that same validator. The cvvLength value
 * sets the field's maximum length, and a completion callback calls the view model's clear when PIN
 * entry finishes. Setters and observed-field changes OR bits into mDirtyFlags and request a
 * rebind; executeBindings then takes and zeroes the flags under the lock and updates only the
 * views whose bits are set.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;

import kotlin.Unit;
import o.PaymentAdditionalDataCvvViewModel;
import o.FieldValidator;
import o.ObservableBindingLiveData;

public class FragmentPaymentAdditionalDataCvvBindingImpl extends FragmentPaymentAdditionalDataCvvBinding implements com.ixvaza.mpossdk.generated.callback.Function0.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array; slots 0 and 1 are the root ScrollView
        // and etCvv, which have no entry here and are located by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.tv_hint, 5);
        sViewsWithIds.put(R.id.guideline_left, 6);
        sViewsWithIds.put(R.id.guideline_right, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Completion callback with source id 1; invoking it calls back into _internalCallbackInvoke on
     * this binding.
     */
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback4;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentPaymentAdditionalDataCvvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots match the highest mapped index, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentAdditionalDataCvvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes the FieldValidator and slot 1 observes the cvvInput
        // LiveData; onFieldChange uses the same numbering.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.ixvaza.viewutils.customviews.PinEditText) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags after the views are mapped so later lookups do not mistake these
        // views for unbound ones.
        this.etCvv.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.ixvaza.mpossdk.generated.callback.Function0(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x20, but both executeBindings masks include that bit, so every view
                // is refreshed and the listeners are attached.
                mDirtyFlags = 0x20L;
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
        // Returns false for unknown ids so a caller setting variables generically can tell this
        // layout does not use that variable.
        if (BR.cvvLength == variableId) {
            setCvvLength((Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((PaymentAdditionalDataCvvViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCvvLength(@Nullable Integer CvvLength) {
        this.mCvvLength = CvvLength;
        synchronized(this) {
            // The 0x4 bit reaches only the 0x24 branches, so changing the length updates the
            // field's max length without re-reading the view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cvvLength);
        super.requestRebind();
    }
    public void setViewModel(@Nullable PaymentAdditionalDataCvvViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The 0x8 bit is in the 0x3b mask, so a new view model re-registers its LiveData and
            // rewrites the field text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks the binding dirty for a rebind; unknown slots or property ids
        // return false and are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFormCvvGetValue((FieldValidator<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFormCvv((ObservableBindingLiveData<FieldValidator<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFormCvvGetValue(FieldValidator<java.lang.String> ViewModelFormCvvGetValue, int fieldId) {
        // BR._all means the whole validator changed, while BR.formattedValue flags only that
        // property; both bits fall inside 0x3b and force the text to be re-read.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.formattedValue) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormCvv(ObservableBindingLiveData<FieldValidator<java.lang.String>> ViewModelFormCvv, int fieldId) {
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
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer javaLangIntegerCvvLength = mCvvLength;
        java.lang.String viewModelFormCvvGetValueFormattedValue = null;
        androidx.lifecycle.LiveData<FieldValidator<java.lang.String>> viewModelFormCvv = null;
        int javaLangIntegerCvvLengthInt0 = 0;
        FieldValidator<java.lang.String> viewModelFormCvvValue = null;
        PaymentAdditionalDataCvvViewModel viewModel = mViewModel;

        // 0x24 is full refresh (0x20) or cvvLength (0x4).
        if ((dirtyFlags & 0x24L) != 0) {



            // read safeUnbox(cvvLength)
            javaLangIntegerCvvLengthInt0 = androidx.databinding.ViewDataBinding.safeUnbox(javaLangIntegerCvvLength);
        }
        // 0x3b covers full refresh, formattedValue, viewModel, LiveData and validator changes
        // (0x20, 0x10, 0x08, 0x02, 0x01); a cvvLength-only change skips this branch.
        if ((dirtyFlags & 0x3bL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.formCvv
                            viewModelFormCvv = viewModel.cvvInput();
                        }
                        // Moves the slot 1 observer to the current LiveData; with a null view
                        // model this passes null, and the field text is then set to null.
                        updateLiveDataRegistration(1, viewModelFormCvv);


                if (viewModelFormCvv != null) {
                    // read viewModel.formCvv.value
                    viewModelFormCvvValue = viewModelFormCvv.getValue();
                }
                // Observes the validator the LiveData holds right now, so formattedValue changes
                // on it set 0x10 even while the LiveData itself keeps the same value.
                updateRegistration(0, viewModelFormCvvValue);


                if (viewModelFormCvvValue != null) {
                    // read viewModel.formCvv.value.formattedValue
                    viewModelFormCvvGetValueFormattedValue = viewModelFormCvvValue.getFormattedValue();
                }
        }
        if ((dirtyFlags & 0x3bL) != 0) {

            // When any link in the view model, LiveData, validator chain is null, the text is set
            // to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCvv, viewModelFormCvvGetValueFormattedValue);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // A null cvvLength unboxes to 0 before it reaches setMaxLength.
            com.ixvaza.viewutils.customviews.PinEditTextKt.setMaxLength(this.etCvv, javaLangIntegerCvvLengthInt0);
        }
        // Runs only on a full refresh, so the completion callback and the text watcher are
        // attached once and not on every data change.
        if ((dirtyFlags & 0x20L) != 0) {

            com.ixvaza.viewutils.customviews.PinEditTextKt.onPinInputCompleted(this.etCvv, mCallback4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCvv, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCvvandroidTextAttrChanged);
        }
    }
    // callback impls
    @Override
    public final Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // viewModel
        PaymentAdditionalDataCvvViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read when the callback fires, so a view model set after binding still
        // receives clear, and a null one makes this a no-op.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.clear();
        }
        return null;
    }
    /**
     * Receives edits typed into etCvv and writes the text back through setFormattedValue on the
     * current validator, so the view model sees input without polling the view.
     */
    private androidx.databinding.InverseBindingListener etCvvandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formCvv.value.formattedValue
            //         is viewModel.formCvv.value.setFormattedValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCvv);
            // localize variables for thread safety
            // viewModel.formCvv
            androidx.lifecycle.LiveData<FieldValidator<java.lang.String>> viewModelFormCvv = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formCvv.value
            FieldValidator<java.lang.String> viewModelFormCvvValue = null;
            // viewModel.formCvv != null
            boolean viewModelFormCvvJavaLangObjectNull = false;
            // viewModel
            PaymentAdditionalDataCvvViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelFormCvv = viewModel.cvvInput();
                viewModelFormCvvJavaLangObjectNull = (viewModelFormCvv) != (null);
                if (viewModelFormCvvJavaLangObjectNull) {




                    viewModelFormCvvValue = viewModelFormCvv.getValue();
                    if (viewModelFormCvvValue != null) {
                        // If the view model, its LiveData or its current value is null, the typed
                        // text is dropped and nothing is written back.
                        viewModelFormCvvValue.setFormattedValue(((java.lang.String) (callbackArg0)));
                    }
                }
            }
        }
    };
}
