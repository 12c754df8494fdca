/*
 * Binds a discount-editing layout to a DiscountViewModel. Data flows one way from the view model
 * into two text fields, their error layouts and two toggle buttons, and back from the name and
 * discount fields into the model. Changes from the form state, the discount LiveData and the two
 * selection LiveData reach onFieldChange, which sets bits in mDirtyFlags; executeBindings takes
 * and clears those bits and pushes only the values whose bits are set. Clicks on the cash and
 * percentage buttons arrive at _internalCallbackOnClick, which flips the two selection flags,
 * empties the discount and changes the shared input field's hint and length limit. Until
 * setViewmodel is called, every read yields null or false.
 */
package com.ixvaza.mpossdk.databinding;

import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixvaza.mpossdk.BR;

import kotlin.jvm.internal.Intrinsics;
import o.DiscountedItem;
import o.DiscountViewModel;
import o.ObservableFormState;

/**
 * Implements the click Listener so both button listeners route through one method keyed by a
 * source id: 1 for the cash button and 2 for the percentage button.
 */
public class MaterialDiscountEditBindingImpl extends MaterialDiscountEditBinding implements com.ixvaza.mpossdk.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings is told there are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings receives no id-to-index table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    /**
     * Both click listeners are built once in the constructor and attached only in a pass where
     * flag 0x80 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    // Inverse Binding Event Handlers
    private InverseBindingListener nameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after the user edits the name field. It walks viewmodel, then form state, then
        // discounted item, stops silently at the first null, and only then stores the text with
        // setName. No dirty flag is set here.
        @Override
        public void onChange() {
            // Inverse of viewmodel.form.item.name
            //         is viewmodel.form.item.name = (java.lang.String) callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(name);
            // localize variables for thread safety
            // viewmodel
            DiscountViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelFormJavaLangObjectNull = false;
            // viewmodel.form
            ObservableFormState viewmodelForm = null;
            // viewmodel.form != null
            boolean viewmodelFormItemJavaLangObjectNull = false;
            // viewmodel.form.item
            DiscountedItem viewmodelFormItem = null;



            viewmodelFormJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelFormJavaLangObjectNull) {


                viewmodelForm = viewmodel.getFormState();

                viewmodelFormItemJavaLangObjectNull = (viewmodelForm) != (null);
                if (viewmodelFormItemJavaLangObjectNull) {




                    viewmodelFormItem = viewmodelForm.getDiscountedItem();

                    if (viewmodelFormItem != null) {
                        // write viewmodel.form.item.name
                        viewmodelFormItem.setName(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Follows the same walk as the name listener, one level deeper: the text goes into the
     * discount MutableLiveData. Once that LiveData is registered as local field 1, its change
     * returns through onFieldChange as flag 0x2 and causes the value field to be rebound.
     */
    private InverseBindingListener valueandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.form.item.discount.value
            //         is viewmodel.form.item.discount.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(value);
            // localize variables for thread safety
            // viewmodel
            DiscountViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelFormJavaLangObjectNull = false;
            // viewmodel.form
            ObservableFormState viewmodelForm = null;
            // viewmodel.form != null
            boolean viewmodelFormItemDiscountJavaLangObjectNull = false;
            // viewmodel.form.item
            DiscountedItem viewmodelFormItem = null;
            // viewmodel.form.item.discount
            MutableLiveData<String> viewmodelFormItemDiscount = null;
            // viewmodel.form.item != null
            boolean viewmodelFormItemJavaLangObjectNull = false;



            viewmodelFormJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelFormJavaLangObjectNull) {


                viewmodelForm = viewmodel.getFormState();

                viewmodelFormItemDiscountJavaLangObjectNull = (viewmodelForm) != (null);
                if (viewmodelFormItemDiscountJavaLangObjectNull) {




                    viewmodelFormItem = viewmodelForm.getDiscountedItem();

                    viewmodelFormItemJavaLangObjectNull = (viewmodelFormItem) != (null);
                    if (viewmodelFormItemJavaLangObjectNull) {


                        viewmodelFormItemDiscount = viewmodelFormItem.getDiscount();

                        if (viewmodelFormItemDiscount != null) {
                            // read viewmodel.form.item.discount.setValue((java.lang.String) callbackArg_0)
                            viewmodelFormItemDiscount.setValue(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };

    /**
     * mapBindings locates the layout's 7 views (indices 0 to 6) and passes the array to the
     * private constructor.
     */
    public MaterialDiscountEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MaterialDiscountEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, ids 0 to 3 in onFieldChange. The array
        // indices decide which view fills which field: for example, bindings[5] becomes the cash
        // button and bindings[6] the percentage button.
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.ImageButton) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        // Each mapped view has its tag cleared; setRootTag then links the root view back to this
        // binding.
        this.cashButton.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.nameInputLayout.setTag(null);
        this.percentageButton.setTag(null);
        this.value.setTag(null);
        this.valueLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new com.ixvaza.mpossdk.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.ixvaza.mpossdk.generated.callback.OnClickListener(this, 1);
        // Sets only flag 0x80 and schedules a rebind. This overwrites the all-ones field
        // initializer, because field initializers run before the constructor body. Since 0x80
        // falls inside every mask in executeBindings, the first pass binds every value and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped; this loses nothing,
                // because 0x80 alone enters every branch.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from a change notification until the next executeBindings clears the
            // flags. It reads under the same lock that the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewmodel is accepted; any other id returns false, so the caller learns the
        // variable is not part of this layout. An object of another type passed with that id fails
        // at the cast.
        if (BR.viewmodel == variableId) {
            setViewmodel((DiscountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable DiscountViewModel Viewmodel) {
        // Flag 0x10 lies in every mask except the 0x80-only one. Replacing the view model
        // therefore re-reads all values and re-registers all four observers, but does not reattach
        // listeners, which read mViewmodel only when they fire.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewmodel);
        // Schedules executeBindings instead of running it here, so several changes in a row can
        // share one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the index given to updateRegistration or
        // updateLiveDataRegistration: 0 is the form state, 1 the discount LiveData, 2 the
        // percentage flag and 3 the cash flag. Returning true tells the base class a rebind is
        // needed; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelDiscountForm((ObservableFormState) object, fieldId);
            case 1 :
                return onChangeViewmodelDiscountFormFieldsDiscount((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsPercentageSelected((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelIsCashSelected((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (BR._all) sets 0x1, which re-reads everything under the form.
     * nameError and valueError set only 0x20 or 0x40; for example, a valueError change enters only
     * the 0xd1 branches and refreshes just the value layout's error. Other property ids are
     * ignored.
     */
    private boolean onChangeViewmodelDiscountForm(ObservableFormState ViewmodelDiscountForm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.nameError) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.valueError) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only BR._all marks the discount dirty (0x2); any other field id returns false.
     */
    private boolean onChangeViewmodelDiscountFormFieldsDiscount(MutableLiveData<String> ViewmodelDiscountFormFieldsDiscount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only BR._all marks the percentage flag dirty (0x4), which reaches only the 0x94 branches.
     */
    private boolean onChangeViewmodelIsPercentageSelected(LiveData<Boolean> ViewmodelIsPercentageSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only BR._all marks the cash flag dirty (0x8), which reaches only the 0x98 branches.
     */
    private boolean onChangeViewmodelIsCashSelected(LiveData<Boolean> ViewmodelIsCashSelected, int fieldId) {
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
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a notification that arrives while this
        // pass runs sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null or false, so when the view model or any link in the chain is
        // null, the views receive null or false.
        java.lang.Boolean viewmodelIsCashSelectedValue = null;
        java.lang.String viewmodelFormItemDiscountValue = null;
        MutableLiveData<java.lang.String> viewmodelFormItemDiscount = null;
        java.lang.Boolean viewmodelIsPercentageSelectedValue = null;
        DiscountedItem viewmodelFormItem = null;
        LiveData<java.lang.Boolean> viewmodelIsPercentageSelected = null;
        LiveData<java.lang.Boolean> viewmodelIsCashSelected = null;
        DiscountViewModel viewmodel = mViewmodel;
        java.lang.Integer viewmodelFormErrorsNameError = null;
        java.lang.String viewmodelFormItemName = null;
        java.lang.Integer viewmodelFormErrorsValueError = null;
        boolean viewmodelIsCashSelectedGetValue = false;
        boolean viewmodelIsPercentageSelectedGetValue = false;
        ObservableFormState viewmodelForm = null;

        if ((dirtyFlags & 0xffL) != 0) {


            // 0xf3 covers form, discount, viewmodel, both error bits and the full-rebind bit.
            // Because it leaves out the two selection bits, a toggle change alone does not re-read
            // the form.
            if ((dirtyFlags & 0xf3L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.form
                        viewmodelForm = viewmodel.getFormState();
                    }
                    // Runs even with a null form, so the previous form's observer is dropped when
                    // the view model or its form goes away.
                    updateRegistration(0, viewmodelForm);


                // For example, a nameError change (0x20) enters here but enters neither the
                // valueError branch (0xd1) nor the text branch (0x93).
                if ((dirtyFlags & 0xb1L) != 0) {

                        if (viewmodelForm != null) {
                            // read viewmodel.form.errors.nameError
                            viewmodelFormErrorsNameError = viewmodelForm.getItemSummary().nameError;
                        }
                }
                if ((dirtyFlags & 0xd1L) != 0) {

                        if (viewmodelForm != null) {
                            // read viewmodel.form.errors.valueError
                            viewmodelFormErrorsValueError = viewmodelForm.getItemSummary().valueError;
                        }
                }
                // 0x93 adds the discount bit 0x2 to the form, viewmodel and full-rebind bits.
                // Typing in the value field sets 0x2 and reaches this branch, which re-reads the
                // item and its discount.
                if ((dirtyFlags & 0x93L) != 0) {

                        if (viewmodelForm != null) {
                            // read viewmodel.form.item
                            viewmodelFormItem = viewmodelForm.getDiscountedItem();
                        }


                        if (viewmodelFormItem != null) {
                            // read viewmodel.form.item.discount
                            viewmodelFormItemDiscount = viewmodelFormItem.getDiscount();
                        }
                        // Registers the current discount LiveData as field 1, in place of whatever
                        // discount object was observed before; a null here drops the old observer.
                        updateLiveDataRegistration(1, viewmodelFormItemDiscount);


                        if (viewmodelFormItemDiscount != null) {
                            // read viewmodel.form.item.discount.value
                            viewmodelFormItemDiscountValue = viewmodelFormItemDiscount.getValue();
                        }
                    // Nested inside the 0x93 branch but tested with 0x91, so a discount-only
                    // change (0x2) skips re-reading the name and leaves the name field's text
                    // alone.
                    if ((dirtyFlags & 0x91L) != 0) {

                            if (viewmodelFormItem != null) {
                                // read viewmodel.form.item.name
                                viewmodelFormItemName = viewmodelFormItem.getName();
                            }
                    }
                }
            }
            if ((dirtyFlags & 0x94L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isPercentageSelected
                        viewmodelIsPercentageSelected = viewmodel.isPercentage();
                    }
                    // Registers the percentage LiveData as field 2 so that later changes arrive as
                    // flag 0x4.
                    updateLiveDataRegistration(2, viewmodelIsPercentageSelected);


                    if (viewmodelIsPercentageSelected != null) {
                        // read viewmodel.isPercentageSelected.value
                        viewmodelIsPercentageSelectedValue = viewmodelIsPercentageSelected.getValue();
                    }
                    // safeUnbox turns a null value into false, so an unset flag shows the button
                    // unselected.
                    viewmodelIsPercentageSelectedGetValue = ViewDataBinding.safeUnbox(viewmodelIsPercentageSelectedValue);
            }
            if ((dirtyFlags & 0x98L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isCashSelected
                        viewmodelIsCashSelected = viewmodel.isFixedAmount();
                    }
                    // Registers the cash LiveData as field 3 so that later changes arrive as flag
                    // 0x8.
                    updateLiveDataRegistration(3, viewmodelIsCashSelected);


                    if (viewmodelIsCashSelected != null) {
                        // read viewmodel.isCashSelected.value
                        viewmodelIsCashSelectedValue = viewmodelIsCashSelected.getValue();
                    }
                    viewmodelIsCashSelectedGetValue = ViewDataBinding.safeUnbox(viewmodelIsCashSelectedValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x98L) != 0) {
            // api target 1

            this.cashButton.setSelected(viewmodelIsCashSelectedGetValue);
        }
        // Only the initial pass, or a pass after invalidateAll, attaches the click listeners and
        // text watchers.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.cashButton.setOnClickListener(mCallback41);
            // With null before, on and after hooks, only the inverse listener is notified when the
            // text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
            this.percentageButton.setOnClickListener(mCallback42);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.value, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, valueandroidTextAttrChanged);
        }
        // The name field is written only on form, viewmodel or full-rebind changes, never on a
        // discount-only change.
        if ((dirtyFlags & 0x91L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewmodelFormItemName);
        }
        if ((dirtyFlags & 0xb1L) != 0) {
            // api target 1

            com.ixvaza.utils.BindingAdapterUtils.setError(this.nameInputLayout, viewmodelFormErrorsNameError);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            // api target 1

            this.percentageButton.setSelected(viewmodelIsPercentageSelectedGetValue);
        }
        // After a button click empties the discount, flag 0x2 brings this branch in, and the value
        // field is emptied too.
        if ((dirtyFlags & 0x93L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, viewmodelFormItemDiscountValue);
        }
        if ((dirtyFlags & 0xd1L) != 0) {
            // api target 1

            com.ixvaza.utils.BindingAdapterUtils.setError(this.valueLayout, viewmodelFormErrorsValueError);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The sourceId is the id given when each listener was built: mCallback41 on the cash
        // button carries 1, and mCallback42 on the percentage button carries 2.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel
                DiscountViewModel viewmodel = mViewmodel;
                // viewmodel.inputField
                TextView viewmodelInputField = null;
                // viewmodel.isCashSelected.value
                java.lang.Boolean viewmodelIsCashSelectedGetValue = null;


                // With no view model, the click does nothing.
                if (viewmodel != null) {




                    // read viewmodel.inputField
                    viewmodelInputField = viewmodel.textInput;
                    // A null textInput makes the click throw an uninitialized-property exception
                    // instead of going on.
                    if (viewmodelInputField == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("");
                    }
                    // Focus moves to the input field on every click, even when the mode does not
                    // change.
                    viewmodelInputField.requestFocus();

                    // If the cash flag has no value yet, the mode switch is skipped and only the
                    // focus change happens.
                    if (viewmodel.isFixedAmount().getValue() != null) {
                        // read viewmodel.isCashSelected.value
                        viewmodelIsCashSelectedGetValue = viewmodel.isFixedAmount().getValue();
                        Intrinsics.checkNotNull(viewmodelIsCashSelectedGetValue);

                        // switch to a cash discount unless it is already selected
                        if (!viewmodelIsCashSelectedGetValue) {

                            // Setting both flags together keeps exactly one mode selected. Each
                            // change returns as flag 0x8 or 0x4 and updates the matching button's
                            // selected state.
                            viewmodel.isFixedAmount().setValue(java.lang.Boolean.TRUE);
                            viewmodel.isPercentage().setValue(java.lang.Boolean.FALSE);

                            // read viewmodel.inputField
                            viewmodelInputField = viewmodel.textInput;
                            if (viewmodelInputField == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("");
                            }
                            // After the hint is set, the discount is emptied, so text typed in
                            // percentage mode does not carry over into cash mode.
                            viewmodelInputField.setHint("$0,00");

                            // read viewmodel.form.item.discount.setValue("")
                            viewmodel.getFormState().getDiscountedItem().getDiscount().setValue("");

                            // Caps cash input at 13 characters. The new array replaces any earlier
                            // filters, including the 4-character limit set by the percentage
                            // branch.
                            InputFilter[] filters = {new InputFilter.LengthFilter(13)};
                            // read viewmodel.inputField
                            viewmodelInputField = viewmodel.textInput;
                            if (viewmodelInputField == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("");
                            }
                            viewmodelInputField.setFilters(filters);
                        }
                    }
                }
                break;
            }
            // Mirrors case 1 for the percentage button, with the roles of the two flags swapped.
            case 2: {
                // localize variables for thread safety
                // viewmodel
                DiscountViewModel viewmodel = mViewmodel;
                // viewmodel.inputField
                TextView viewmodelInputField = null;
                // viewmodel.isPercentageSelected.value
                java.lang.Boolean viewmodelIsPercentageSelectedGetValue = null;


                if (viewmodel != null) {




                    // read viewmodel.inputField
                    viewmodelInputField = viewmodel.textInput;
                    if (viewmodelInputField == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("");
                    }
                    viewmodelInputField.requestFocus();

                    // If the percentage flag has no value yet, nothing beyond the focus change
                    // happens.
                    if (viewmodel.isPercentage().getValue() != null) {
                        // read viewmodel.isPercentageSelected.value
                        viewmodelIsPercentageSelectedGetValue = viewmodel.isPercentage().getValue();
                        Intrinsics.checkNotNull(viewmodelIsPercentageSelectedGetValue);

                        // switch to a percentage discount unless it is already selected
                        if (!viewmodelIsPercentageSelectedGetValue) {

                            // Selecting percentage clears the cash flag, so the two buttons never
                            // both show as selected after a click.
                            viewmodel.isPercentage().setValue(java.lang.Boolean.TRUE);
                            viewmodel.isFixedAmount().setValue(java.lang.Boolean.FALSE);

                            // read viewmodel.inputField
                            viewmodelInputField = viewmodel.textInput;
                            if (viewmodelInputField == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("");
                            }
                            // As in the cash branch, the discount is emptied after the hint is
                            // set, and flag 0x2 then clears the value field.
                            viewmodelInputField.setHint("0%");

                            // read viewmodel.form.item.discount.setValue("")
                            viewmodel.getFormState().getDiscountedItem().getDiscount().setValue("");

                            // Caps percentage input at 4 characters: for example, "12.5" fits, but
                            // "100.5" is cut at its fourth character. This replaces the
                            // 13-character cash limit.
                            InputFilter[] filters = {new InputFilter.LengthFilter(4)};
                            // read viewmodel.inputField
                            viewmodelInputField = viewmodel.textInput;
                            if (viewmodelInputField == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("");
                            }
                            viewmodelInputField.setFilters(filters);
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.form
        flag 1 (0x2L): viewmodel.form.item.discount
        flag 2 (0x4L): viewmodel.isPercentage()
        flag 3 (0x8L): viewmodel.isFixedAmount()
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): viewmodel.form.errors.nameError
        flag 6 (0x40L): viewmodel.form.errors.valueError
        flag 7 (0x80L): null
    flag mapping end*/
}
