/*
 * Drives the transport card activation form from a TransportCardViewModel: executeBindings copies
 * the model's document and phone LiveData into two edit texts, tints each field's icon from a
 * mapped validity LiveData, and enables the continue button from the model's form validity. Two
 * inverse listeners write every edit back into the same LiveData, and a click callback starts the
 * activation request through the model's repository. State flows through mDirtyFlags: LiveData
 * changes and setViewmodel set bits under the lock, and each pass snapshots and clears them, then
 * refreshes only the views whose masks match.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.ixvaza.repository.company.CompaniesRepository;
import com.ixvaza.repository.core.DataCallback;
import com.model.ixvaza.mitaVan.model.Company;

import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;
import o.TransportCardViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements the callback Listener so a click on continueButton lands in _internalCallbackOnClick.
 */
public class FragmentTransportCardActivationBindingImpl extends FragmentTransportCardActivationBinding implements com.ixvaza.mpossdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids 6 to 10 cover views with no expression; slots 1 to 5, the views with expressions,
        // have no entry here and mapBindings locates them by their binding tags.
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.description, 8);
        sViewsWithIds.put(R.id.document, 9);
        sViewsWithIds.put(R.id.phone, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // mapped validity LiveData, kept per source so each pass observes the same instance
    @Nullable
    private androidx.lifecycle.LiveData<java.lang.String> mDocumentSource;
    /**
     * Its value is computed only while it has an active observer, so before the first emission
     * getValue returns null, which the pass turns into false.
     */
    @Nullable
    private androidx.lifecycle.LiveData<java.lang.Boolean> mDocumentValid;
    /**
     * Compared by reference against getSecondCode at the start of each phone-validity read to
     * decide whether mPhoneValid must be rebuilt.
     */
    @Nullable
    private androidx.lifecycle.LiveData<java.lang.String> mPhoneSource;
    @Nullable
    private androidx.lifecycle.LiveData<java.lang.Boolean> mPhoneValid;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener documentTextChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.document.getValue()
            java.lang.String viewmodelDocumentGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // viewmodel
            TransportCardViewModel viewmodel = mViewmodel;
            // viewmodel.document != null
            boolean viewmodelDocumentJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelObjectNull = false;



            // Runs after each text change in mboundView1; writing the value sets bit 0x1 through
            // the LiveData observer, and the next pass calls setText with the same string, which
            // TextViewBindingAdapter skips when the text is unchanged, so typing neither loops nor
            // resets the cursor.
            viewmodelObjectNull = (viewmodel) != (null);
            if (viewmodelObjectNull) {


                viewmodelDocumentJavaLangObjectNull = (viewmodel.getFirstCode()) != (null);
                // With no model or no document LiveData the typed text is dropped rather than
                // stored.
                if (viewmodelDocumentJavaLangObjectNull) {




                    viewmodel.getFirstCode().setValue(((java.lang.String) (viewmodelDocumentGetValue)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener phoneTextChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.phone.getValue()
            java.lang.String viewmodelPhoneGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // viewmodel.phone != null
            boolean viewmodelPhoneJavaLangObjectNull = false;
            // viewmodel
            TransportCardViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelObjectNull = false;



            viewmodelObjectNull = (viewmodel) != (null);
            if (viewmodelObjectNull) {


                // Same guards as the document listener, writing the phone text into getSecondCode.
                viewmodelPhoneJavaLangObjectNull = (viewmodel.getSecondCode()) != (null);
                if (viewmodelPhoneJavaLangObjectNull) {




                    viewmodel.getSecondCode().setValue(((java.lang.String) (viewmodelPhoneGetValue)));
                }
            }
        }
    };

    public FragmentTransportCardActivationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0, five expression views at 1 to 5, and five id-mapped views at 6
        // to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTransportCardActivationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local LiveData fields; it sizes the observer slots 0 to 4 that
        // updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.ixvaza.viewutils.customviews.ProgressButtonView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Clears the binding tags mapBindings used; setRootTag then stores this binding on the
        // root view.
        this.continueButton.setTag(null);
        this.documentImg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.phoneImg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.ixvaza.mpossdk.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback9 exists, since the first pass attaches it to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit; every refresh mask below includes it, so the next
                // pass rereads all sources and also attaches the click listener and text watchers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this stays true from a model or LiveData change
            // until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewmodel is accepted; a value of another type fails the cast with
        // ClassCastException, and any other id returns false.
        if (BR.viewmodel == variableId) {
            setViewmodel((TransportCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable TransportCardViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x20 appears in every refresh mask, so a new model makes all five sources be read
            // and re-registered; listeners and watchers are not reattached because they read
            // mViewmodel at event time.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding's own BR.viewmodel property before the rebind is
        // requested.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 document, 1 phone, 2
        // form validity, 3 document validity, 4 phone validity.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelDocument((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelPhone((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelInputsAreValid((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelIsValidDocument((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelIsValidPhone((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with BR._all, so each handler sets its slot's bit (0x1 to 0x10) and
     * returns true to request a rebind; any other fieldId is ignored.
     */
    private boolean onChangeViewmodelDocument(MutableLiveData<java.lang.String> ViewmodelDocument, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPhone(MutableLiveData<java.lang.String> ViewmodelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelInputsAreValid(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelInputsAreValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsValidDocument(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsValidDocument, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsValidPhone(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsValidPhone, int fieldId) {
        if (fieldId == BR._all) {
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
        // Snapshot and clear under the lock, so a change raised while this pass runs sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelDocumentValue = null;
        int colorDocumentValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelDocument = null;
        java.lang.Boolean viewmodelPhoneValidPhoneValue = null;
        TransportCardViewModel viewmodel = mViewmodel;
        int colorPhoneValue = 0;
        java.lang.Boolean viewmodelDocumentValidDocumentValue = null;
        java.lang.Boolean viewmodelInputsAreValidValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelPhoneValid = null;
        boolean viewmodelInputsAreValidAndroidxLifecycleLiveDataValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelDocumentValid = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelPhone1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelInputsAreValid = null;
        java.lang.String viewmodelPhoneValue = null;

        // 0x7f covers the five source bits plus 0x20 and 0x40; without any of them there is
        // nothing to compute.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: typing in the document field alone leaves dirtyFlags at 0x1, with 0x8 added
            // once the mapped validity emits, so this block and the document tint block run while
            // the phone, button and phone tint blocks are skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.document
                        viewmodelDocument = viewmodel.getFirstCode();
                    }
                    // Registration moves the slot 0 observer to the current LiveData, dropping the
                    // old one when the model or its LiveData changed, and clears the slot when
                    // null.
                    updateLiveDataRegistration(0, viewmodelDocument);


                    if (viewmodelDocument != null) {
                        // read viewmodel.document.getValue()
                        viewmodelDocumentValue = viewmodelDocument.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.phone
                        viewmodelPhone1 = viewmodel.getSecondCode();
                    }
                    // Slot 1 registration, following the same rules as slot 0, for the phone
                    // LiveData.
                    updateLiveDataRegistration(1, viewmodelPhone1);


                    if (viewmodelPhone1 != null) {
                        // read viewmodel.phone.getValue()
                        viewmodelPhoneValue = viewmodelPhone1.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.inputsAreValid
                        viewmodelInputsAreValid = viewmodel.isFormValid();
                    }
                    // A null LiveData or null value unboxes to false, so the continue button stays
                    // disabled until the form validity LiveData holds true.
                    updateLiveDataRegistration(2, viewmodelInputsAreValid);


                    if (viewmodelInputsAreValid != null) {
                        // read viewmodel.inputsAreValid.getValue()
                        viewmodelInputsAreValidValue = viewmodelInputsAreValid.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.inputsAreValid.getValue())
                    viewmodelInputsAreValidAndroidxLifecycleLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelInputsAreValidValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewmodel != null) {
                        // read LiveDataCombiner.combine(viewmodel.document, documentValidator(viewmodel))
                        if (mDocumentSource != viewmodel.getFirstCode()) {
                            mDocumentSource = (androidx.lifecycle.LiveData<java.lang.String>)viewmodel.getFirstCode();
                            // isEightDigits receives each document string, and its Boolean result
                            // becomes the tint choice for documentImg.
                            mDocumentValid = Transformations.map(mDocumentSource, (kotlin.jvm.functions.Function1)(kotlin.jvm.functions.Function1<java.lang.String, java.lang.Boolean>) TransportCardViewModel.Companion::isEightDigits);
                        }
                        viewmodelDocumentValid = mDocumentValid;
                    }
                    updateLiveDataRegistration(3, viewmodelDocumentValid);


                    // Example: a mapped value of true gives R.color.primary for documentImg; false
                    // or null gives R.color.z_gray_ligth.
                    if (viewmodelDocumentValid != null) {
                        // read viewmodel.isValidDocument.getValue()
                        viewmodelDocumentValidDocumentValue = viewmodelDocumentValid.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isValidDocument.getValue())
                    viewmodelDocumentValidDocumentValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDocumentValidDocumentValue);
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewmodelDocumentValidDocumentValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isValidDocument.getValue()) ? @color/primary : @color/z_gray_ligth
                        colorDocumentValue = viewmodelDocumentValidDocumentValue ? getColorFromResource(documentImg, R.color.primary) : getColorFromResource(documentImg, R.color.z_gray_ligth);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewmodel != null) {
                        // read LiveDataCombiner.combine(viewmodel.phone, phoneValidator(viewmodel))
                        if (mPhoneSource != viewmodel.getSecondCode()) {
                            mPhoneSource = (androidx.lifecycle.LiveData<java.lang.String>)viewmodel.getSecondCode();
                            // Phone counterpart of the document map, using isNineDigits and
                            // registered in slot 4.
                            mPhoneValid = Transformations.map(mPhoneSource, (kotlin.jvm.functions.Function1)(kotlin.jvm.functions.Function1<java.lang.String, java.lang.Boolean>) TransportCardViewModel.Companion::isNineDigits);
                        }
                        viewmodelPhoneValid = mPhoneValid;
                    }
                    updateLiveDataRegistration(4, viewmodelPhoneValid);


                    if (viewmodelPhoneValid != null) {
                        // read viewmodel.isValidPhone.getValue()
                        viewmodelPhoneValidPhoneValue = viewmodelPhoneValid.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isValidPhone.getValue())
                    viewmodelPhoneValidPhoneValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelPhoneValidPhoneValue);
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewmodelPhoneValidPhoneValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isValidPhone.getValue()) ? @color/primary : @color/z_gray_ligth
                        colorPhoneValue = viewmodelPhoneValidPhoneValue ? getColorFromResource(phoneImg, R.color.primary) : getColorFromResource(phoneImg, R.color.z_gray_ligth);
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Runs for bits 0x4, 0x20 or 0x40, using the value computed in the 0x64 block above,
            // which ran under the same mask.
            this.continueButton.setEnabled(viewmodelInputsAreValidAndroidxLifecycleLiveDataValue);
        }
        // Only a full refresh (0x40) attaches the click callback and text watchers, so they are
        // set once after construction or invalidateAll rather than on every pass.
        if ((dirtyFlags & 0x40L) != 0) {

            this.continueButton.setOnClickListener(mCallback9);
            // The before, on and after callbacks are null; only the inverse listener is passed, so
            // each text change calls documentTextChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, documentTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneTextChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // setImageTintList needs API 21; on older builds the icon tint is left unchanged.
            if (getBuildSdkInt() >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                this.documentImg.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorDocumentValue));
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Uses the value read in the 0x61 block; when the model or its LiveData is null this
            // is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelDocumentValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewmodelPhoneValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            if (getBuildSdkInt() >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                this.phoneImg.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorPhoneValue));
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel
        TransportCardViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // Does nothing without a model. Otherwise it raises the loading flag with postValue, then
        // hands the company, card number, document and phone to activateTransportCard with a new
        // TransportCardCallback bound to this model.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {

            // postValue may be called off the main thread and delivers the value to observers
            // later on the main thread.
            viewmodel.isLoading().postValue(Boolean.TRUE);
            CompaniesRepository companiesRepository = viewmodel.companiesRepository;
            Company company = viewmodel.company;
            java.lang.String cardNumber = viewmodel.transportCardData.getCardNumber();
            java.lang.Object documentValue = viewmodel.getFirstCode().getValue();
            // Throws NullPointerException when the document LiveData holds null, so no request is
            // made.
            Intrinsics.checkNotNull(documentValue);
            java.lang.String document = (java.lang.String) documentValue;
            java.lang.Object phoneValue = viewmodel.getSecondCode().getValue();
            // Same check for the phone value.
            Intrinsics.checkNotNull(phoneValue);
            companiesRepository.activateTransportCard(company, cardNumber, document, (java.lang.String) phoneValue,
                    (DataCallback) viewmodel.new TransportCardCallback());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
