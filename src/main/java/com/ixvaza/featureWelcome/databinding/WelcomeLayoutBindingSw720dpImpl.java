/*
 * Binds the welcome layout with the same logic as WelcomeLayoutBindingImpl, differing only in
 * casting the register view to AppCompatButton before handing it to visibleOrGone. A new view
 * model, a canRegister LiveData update, or invalidateAll set bits 0x2, 0x1 or 0x4 in mDirtyFlags
 * and request a rebind. executeBindings consumes those bits, moves the LiveData observer in slot 0
 * to the current view model's canRegister, and sets the button's visibility from its value, with
 * null treated as false.
 */
package com.ixvaza.featureWelcome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.featureWelcome.BR;
import com.ixvaza.featureWelcome.R;

import o.ObservableValue;

public class WelcomeLayoutBindingSw720dpImpl extends WelcomeLayoutBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives the bindings-array index for each view found by id. The root at index 0 and
        // register at index 1 are absent here because they are located by binding tag, and their
        // tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.alreadyRegistered, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public WelcomeLayoutBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six entries, indices 0 through 5, matching the largest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private WelcomeLayoutBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.register.setTag(null);
        setRootTag(root);
        // Guarantees one binding pass after construction, so register starts from false when no
        // view model exists yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x4 is the bit no observer sets, and the 0x7 check
                // in executeBindings still counts it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 70 yields false. This includes 69, the viewModel spelling.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.ixvaza.featureWelcome.viewmodel.WelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.ixvaza.featureWelcome.viewmodel.WelcomeViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 records that the view model reference changed. The next pass reads
            // getCanRegister from the new instance, or null if it was cleared.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The only observed slot is 0, which executeBindings fills with canRegister.
                // Unknown slots report no change.
                return onChangeViewmodelCanRegister((ObservableValue) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelCanRegister(ObservableValue ViewmodelCanRegister, int fieldId) {
        // LiveData observers report with _all. Returning true after setting bit 0x1 asks the base
        // class to rebind, while other field ids leave the flags untouched.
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
        // Takes the pending bits and resets them atomically. An update arriving mid-pass then sets
        // new bits and schedules a further pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelCanRegister = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelCanRegister = false;
        java.lang.Boolean viewmodelCanRegisterGetValue = null;
        com.ixvaza.featureWelcome.viewmodel.WelcomeViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.canRegister
                    viewmodelCanRegister = viewmodel.getCanRegister();
                }
                // Passing null here is deliberate when the view model or its LiveData is missing:
                // it unregisters whatever LiveData slot 0 held before.
                updateLiveDataRegistration(0, viewmodelCanRegister);


                if (viewmodelCanRegister != null) {
                    // read viewmodel.canRegister.getValue()
                    viewmodelCanRegisterGetValue = viewmodelCanRegister.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.canRegister.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelCanRegister = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelCanRegisterGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Here the cast target is AppCompatButton, so this layout's register view must be that
            // type or a subclass of it.
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.visibleOrGone((androidx.appcompat.widget.AppCompatButton) this.register, androidxDatabindingViewDataBindingSafeUnboxViewmodelCanRegister);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.canRegister
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
