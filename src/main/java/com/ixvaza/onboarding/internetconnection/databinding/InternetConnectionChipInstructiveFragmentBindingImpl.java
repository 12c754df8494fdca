/*
 * Implements the chip instructive fragment binding: construction maps eighteen views from the
 * inflated tree into fields, creates two click listeners and schedules a first pass. A full pass,
 * flagged by 0x2, fills five enumeration rows and one extra text from string and color resources
 * and attaches the listeners to the back and continue buttons. Clicks come back through
 * _internalCallbackOnClick, which reads mViewModel at that moment, so swapping the model needs no
 * rebind. Dirty flags are swapped under the instance lock.
 */
package com.ixvaza.onboarding.internetconnection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.onboarding.internetconnection.BR;
import com.ixvaza.onboarding.internetconnection.R;

public class InternetConnectionChipInstructiveFragmentBindingImpl extends InternetConnectionChipInstructiveFragmentBinding implements com.ixvaza.onboarding.internetconnection.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.first_instruction_background, 10);
        sViewsWithIds.put(R.id.first_instruction_icon, 11);
        sViewsWithIds.put(R.id.first_instruction_text, 12);
        sViewsWithIds.put(R.id.second_instruction_background, 13);
        sViewsWithIds.put(R.id.second_instruction_icon, 14);
        sViewsWithIds.put(R.id.second_instruction_text, 15);
        sViewsWithIds.put(R.id.third_instruction_background, 16);
        // Slots 9 to 17 hold views reached by id; slots 0 to 8 hold the root and the views that
        // carry binding tags. For example, chip_instruction_image maps to 17, and bindings[17]
        // becomes chipInstructionImage.
        sViewsWithIds.put(R.id.chip_instruction_image, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public InternetConnectionChipInstructiveFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count, covering indices 0 through 17, which matches the highest index
        // used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private InternetConnectionChipInstructiveFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.ImageButton) bindings[7]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[9]
            );
        // Tagged views carried their tag only so mapBindings could locate them; the tag is cleared
        // once each view is held in a field.
        this.continueButton.setTag(null);
        this.enumerationsFifth.setTag(null);
        this.enumerationsFirst.setTag(null);
        this.enumerationsFourth.setTag(null);
        this.enumerationsSecond.setTag(null);
        this.enumerationsThird.setTag(null);
        this.ibBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixvaza.onboarding.internetconnection.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.ixvaza.onboarding.internetconnection.generated.callback.OnClickListener(this, 1);
        // Runs last, after every field and listener is set, so the first pass finds them ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them: a pending 0x1 from setViewModel is
                // dropped, which changes nothing because no pass reads that bit.
                mDirtyFlags = 0x2L;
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
        // Only id 69, BR.viewModel, is accepted; any other id, including BR.viewmodel (70),
        // returns false and stores nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixvaza.onboarding.internetconnection.viewmodel.ChipInstructiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixvaza.onboarding.internetconnection.viewmodel.ChipInstructiveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0 and asks for a rebind, but executeBindings acts only on bit 1, so a new
            // model triggers an empty pass; clicks read mViewModel directly.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding learn that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a field change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying the flags and then clearing them under the lock lets a setter that runs
            // during the pass mark new work for the next pass, so that work is not lost.
            mDirtyFlags = 0;
        }
        com.ixvaza.onboarding.internetconnection.viewmodel.ChipInstructiveViewModel viewModel = mViewModel;
        // Bit 1 is set only by invalidateAll, so this block runs on the first pass and after each
        // later invalidateAll, but not after setViewModel alone.
        if ((dirtyFlags & 0x2L) != 0) {

            this.continueButton.setOnClickListener(mCallback2);
            // Each enumeration row passes the view, a first string and color, the flag true, then
            // a second string and color to the shared setText adapter; only the fifth and second
            // rows use uikit_primary_40 for the first color, and the others use uikit_gray_30.
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.setText(this.enumerationsFifth, this.enumerationsFifth.getResources().getString(R.string.onboarding_internet_chip_instructive_enumerations_fifth_enumeration), getColorFromResource(enumerationsFifth, R.color.uikit_primary_40), true, this.enumerationsFifth.getResources().getString(R.string.onboarding_internet_chip_instructive_enumerations_fifth_text), getColorFromResource(enumerationsFifth, R.color.uikit_gray_30));
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.setText(this.enumerationsFirst, this.enumerationsFirst.getResources().getString(R.string.onboarding_internet_chip_instructive_enumerations_first_enumeration), getColorFromResource(enumerationsFirst, R.color.uikit_gray_30), true, this.enumerationsFirst.getResources().getString(R.string.onboarding_internet_chip_instructive_enumerations_first_text), getColorFromResource(enumerationsFirst, R.color.uikit_gray_30));
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.setText(this.enumerationsFourth, this.enumerationsFourth.getResources().getString(R.string.onboarding_internet_chip_instructive_enumerations_fourth_enumeration), getColorFromResource(enumerationsFourth, R.color.uikit_gray_30), true, this.enumerationsFourth.getResources().getString(R.string.onboarding_internet_chip_instructive_enumerations_fourth_text), getColorFromResource(enumerationsFourth, R.color.uikit_gray_30));
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.setText(this.enumerationsSecond, this.enumerationsSecond.getResources().getString(R.string.onboarding_internet_chip_instructive_enumerations_second_enumeration), getColorFromResource(enumerationsSecond, R.color.uikit_primary_40), true, this.enumerationsSecond.getResources().getString(R.string.onboarding_internet_chip_instructive_enumerations_second_text), getColorFromResource(enumerationsSecond, R.color.uikit_gray_30));
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.setText(this.enumerationsThird, this.enumerationsThird.getResources().getString(R.string.onboarding_internet_chip_instructive_enumerations_third_enumeration), getColorFromResource(enumerationsThird, R.color.uikit_gray_30), true, this.enumerationsThird.getResources().getString(R.string.onboarding_internet_chip_instructive_enumerations_third_text), getColorFromResource(enumerationsThird, R.color.uikit_gray_30));
            this.ibBack.setOnClickListener(mCallback1);
            // mboundView6, in slot 6, has no field in the base class and gets one string through
            // the single-text form of setText.
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.setText(this.mboundView6, this.mboundView6.getResources().getString(R.string.onboarding_internet_chip_instructive_additional_data));
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases check the current mViewModel for null and then call backRequested, so a click
        // before a model is set, or after null is set, does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel
                com.ixvaza.onboarding.internetconnection.viewmodel.ChipInstructiveViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The model is read at click time, not captured at bind time, so it reflects the
                // latest setViewModel.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.backRequested();
                }
                break;
            }
            // Id 1 is ibBack's listener.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixvaza.onboarding.internetconnection.viewmodel.ChipInstructiveViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.backRequested();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
