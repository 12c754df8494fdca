/*
 * Keeps an ID-entry screen (a ScrollView holding a TextInputLayout, an edit text and a continue
 * button) in step with a PaymentAdditionalDataDniViewModel. Setting the view model, or a change
 * reported by an observed object, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and rereads only what they call
 * for: the LiveData from getScreenName(), its current value, then that value's error message and
 * formatted text. Text typed into the edit text flows the other way through an inverse listener
 * into setFormattedValue, and the button calls refresh() on the view model.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;

public class FragmentPaymentAdditionalDataDniBindingImpl extends FragmentPaymentAdditionalDataDniBinding implements com.ixvaza.mpossdk.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 9 of the bindings array are found by view id; slots 0 to 3 have no entry here
        // and are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_icon, 6);
        sViewsWithIds.put(R.id.tv_hint, 7);
        sViewsWithIds.put(R.id.guideline_left, 8);
        sViewsWithIds.put(R.id.guideline_right, 9);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public FragmentPaymentAdditionalDataDniBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot for each view index 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentAdditionalDataDniBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields, matching ids 0 (the validator value) and 1 (the
        // LiveData) handled in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.continueButton.setTag(null);
        this.etDni.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        mCallback14 = new com.ixvaza.mpossdk.generated.callback.OnClickListener(this, 1);
        // Leaves only flag 5 set, and since 0x20 is in every mask in executeBindings, the first
        // pass reads every value and also attaches the click and text listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops other pending bits, which is harmless because flag 5
                // alone makes executeBindings redo everything.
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
        // Any other id returns false; a value of the wrong type fails at the cast with a
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((payment.PaymentAdditionalDataDniViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable payment.PaymentAdditionalDataDniViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 (0x4) is in every mask, so a new view model refreshes the error, the text and
            // the observer registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids here are the slots passed to updateRegistration (0) and
        // updateLiveDataRegistration (1) in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFormDniGetValue((o.FieldValidator) object, fieldId);
            case 1 :
                return onChangeViewModelFormDni((o.ObservableBindingLiveData<o.FieldValidator<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFormDniGetValue(o.FieldValidator<String> ViewModelFormDniGetValue, int fieldId) {
        // A whole-object change marks flag 0, which every mask includes; returning true asks for a
        // rebind, while unrelated property ids return false and cause none.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.errorMsg) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.formattedValue) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormDni(o.ObservableBindingLiveData<o.FieldValidator<java.lang.String>> ViewModelFormDni, int fieldId) {
        // Only a whole-object change of the LiveData counts; it sets flag 1.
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
            // Reading and zeroing together under the lock means a change arriving mid-pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFormDniFormattedValue = null;
        androidx.lifecycle.LiveData<o.FieldValidator<java.lang.String>> viewModelFormDni = null;
        o.FieldValidator<java.lang.String> viewModelFormDniGetValue = null;
        payment.PaymentAdditionalDataDniViewModel viewModel = mViewModel;
        java.lang.Integer viewModelFormDniGetValueErrorMsg = null;

        if ((dirtyFlags & 0x3fL) != 0) {



                if (viewModel != null) {
                    // read viewModel.form.dni
                    viewModelFormDni = viewModel.getScreenName();
                }
                // Points observer slot 1 at the current LiveData, so replacing the view model
                // stops updates from the old one.
                updateLiveDataRegistration(1, viewModelFormDni);


                if (viewModelFormDni != null) {
                    // read viewModel.form.dni.value
                    viewModelFormDniGetValue = viewModelFormDni.getValue();
                }
                // Points observer slot 0 at the current value, so its errorMsg and formattedValue
                // changes reach onFieldChange.
                updateRegistration(0, viewModelFormDniGetValue);


                // 0x2f is every flag except 4; for example a formattedValue change (0x10) gives
                // 0x10 & 0x2f = 0, so the error is not reread.
                if ((dirtyFlags & 0x2fL) != 0) {

                        if (viewModelFormDniGetValue != null) {
                            // read viewModel.form.dni.value.errorMsg
                            viewModelFormDniGetValueErrorMsg = viewModelFormDniGetValue.getErrorMsg();
                        }
                }
                // 0x37 is every flag except 3; an errorMsg change (0x8) gives 0x8 & 0x37 = 0, so
                // the text is left alone.
                if ((dirtyFlags & 0x37L) != 0) {

                        if (viewModelFormDniGetValue != null) {
                            // read viewModel.form.dni.value.formattedValue
                            viewModelFormDniFormattedValue = viewModelFormDniGetValue.getFormattedValue();
                        }
                }
        }
        // Only invalidateAll sets flag 5, so listeners are attached on a full rebind and not on
        // each value change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.continueButton.setOnClickListener(mCallback14);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDni, null, null, null, etDniandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x37L) != 0) {

            // Runs on a formattedValue change, for example 0x10 & 0x37 = 0x10, writing the new
            // text into the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDni, viewModelFormDniFormattedValue);
        }
        if ((dirtyFlags & 0x2fL) != 0) {

            // When the LiveData or its value is null, null is passed here.
            com.ixvaza.utils.BindingAdapterUtils.setError(this.mboundView1, viewModelFormDniGetValueErrorMsg);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        payment.PaymentAdditionalDataDniViewModel viewModel = mViewModel;



        // sourceId is not checked because this binding has one click callback; a click before a
        // view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.refresh();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etDniandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Each null link in view model, LiveData or value makes the typed text be dropped without
        // any write.
        @Override
        public void onChange() {
            // Inverse of viewModel.form.dni.value.formattedValue
            java.lang.String textStringFormattedValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDni);
            // viewModel
            payment.PaymentAdditionalDataDniViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form.dni
            androidx.lifecycle.LiveData<o.FieldValidator<java.lang.String>> viewModelFormDni = null;
            // viewModel.form.dni != null
            boolean viewModelFormDniJavaLangObjectNull = false;
            // viewModel.form.dni.value
            o.FieldValidator<java.lang.String> viewModelFormDniGetValue = null;
            // viewModel.form.dni.value != null
            boolean viewModelFormDniGetValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFormDni = viewModel.getScreenName();

                viewModelFormDniJavaLangObjectNull = (viewModelFormDni) != (null);
                if (viewModelFormDniJavaLangObjectNull) {




                    viewModelFormDniGetValue = viewModelFormDni.getValue();

                    viewModelFormDniGetValueJavaLangObjectNull = (viewModelFormDniGetValue) != (null);
                    if (viewModelFormDniGetValueJavaLangObjectNull) {




                        // Writes the text into the validator value; a later formattedValue
                        // notification then sets flag 4 and rebinds the field.
                        viewModelFormDniGetValue.setFormattedValue(((java.lang.String) (textStringFormattedValue)));
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.form.dni.value
        flag 1 (0x2L): viewModel.form.dni
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.form.dni.value.errorMsg
        flag 4 (0x10L): viewModel.form.dni.value.formattedValue
        flag 5 (0x20L): null
    flag mapping end*/
}
