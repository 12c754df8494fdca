/*
 * Binds the onboarding layout to an AppOnboardingViewModel through dirty bits. The constructor
 * maps six views, builds two click wrappers and calls invalidateAll, and setViewModel and LiveData
 * changes set further bits and request a rebind. executeBindings reads and clears the bits under
 * the lock, reads slidesCount, attaches the listeners and slider layouts on the first pass only,
 * and toggles the tab strip. Clicks come back through _internalCallbackOnClick, which dispatches
 * on the wrapper's id to the view model.
 */
package com.ixvaza.onboarding.appOnboarding.databinding;

import android.view.View;

import com.ixvaza.onboarding.appOnboarding.BR;
import com.ixvaza.onboarding.appOnboarding.R;
import com.ixvaza.view.slider.simpleSlider.SimpleSliderKt;


public class FragmentAppOnboardingBindingImpl extends FragmentAppOnboardingBinding implements com.ixvaza.onboarding.appOnboarding.generated.callback.OnClickListener.Listener {

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // cl_root is found by its id and stored in slot 5 of the six mapBindings slots; slots 0 to
        // 4 hold the other views.
        sViewsWithIds.put(R.id.cl_root, 5);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public FragmentAppOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentAppOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (com.ixvaza.view.slider.simpleSlider.SimpleSlider) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            );
        this.bContinue.setTag(null);
        this.ibCancel.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.simpleSlider.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixvaza.onboarding.appOnboarding.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.ixvaza.onboarding.appOnboarding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the initial-binding bit 0x4 is pending after
                // construction; that bit makes executeBindings attach the click listeners and
                // slider layouts.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixvaza.onboarding.appOnboarding.presentation.AppOnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.ixvaza.onboarding.appOnboarding.presentation.AppOnboardingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the slidesCount LiveData registered in executeBindings; changes to
        // any other id are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAllValid((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAllValid(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelAllValid, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; any other field id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any bits set by another thread during this
        // pass pending for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSlidesCount = null;
        boolean viewModelSlidesCountValueShowProp = false;
        java.lang.Integer viewModelSlidesCountValue = null;
        com.ixvaza.onboarding.appOnboarding.presentation.AppOnboardingViewModel viewModel = mViewModel;

        // Mask 0x7 covers all three bits: for example, a new view model sets 0x2, which passes
        // here and at the visibility step but not at the 0x4 listener step.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.slidesCount
                    viewModelSlidesCount = viewModel.getSlidesCount();
                }
                // Called even when the LiveData is null, so the registration under local id 0
                // always follows the current view model, and its value changes arrive at
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelSlidesCount);


                // safeUnbox turns a null count into 0, so the tab strip shows only for counts
                // above 1: a count of 3 shows it, while null, 0 or 1 hide it.
                if (viewModelSlidesCount != null) {
                    // read viewModel.slidesCount.value
                    viewModelSlidesCountValue = viewModelSlidesCount.getValue();
                }

                // read (viewModel.slidesCount.value) > (1)
                viewModelSlidesCountValueShowProp = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelSlidesCountValue)) > (1);
        }
        // Only invalidateAll sets 0x4, so the listeners and the R.array.app_onboarding layouts are
        // bound on the first pass and not on later view model or count updates.
        if ((dirtyFlags & 0x4L) != 0) {

            this.bContinue.setOnClickListener(mCallback3);
            this.ibCancel.setOnClickListener(mCallback2);
            SimpleSliderKt.bindLayouts(this.simpleSlider, simpleSlider.getResources().obtainTypedArray(R.array.app_onboarding));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.setIsVisible(this.tabLayout, viewModelSlidesCountValueShowProp);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.ixvaza.onboarding.appOnboarding.presentation.AppOnboardingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model bound, clicks on either button do nothing.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.backRequested();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onContinue();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1L viewModel.slidesCount, 0x2L viewModel, 0x4L initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
