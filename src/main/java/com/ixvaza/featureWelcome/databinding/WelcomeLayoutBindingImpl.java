/*
 * Concrete binding for the welcome layout that keeps the register button's visibility in step with
 * the view model's canRegister LiveData. Setting the view model, a LiveData change, or
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits, re-registers the observer on the current LiveData in slot 0, and passes
 * its unboxed value to visibleOrGone. The logo, title, description and alreadyRegistered views are
 * only mapped into fields and get no bound values.
 */
package com.ixvaza.featureWelcome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.featureWelcome.BR;
import com.ixvaza.featureWelcome.R;

import o.ObservableValue;

public class WelcomeLayoutBindingImpl extends WelcomeLayoutBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to their slot in the six-element bindings array. Slots 0 (the root
        // ScrollView) and 1 (register) are not listed; they are found through their binding tags,
        // which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.alreadyRegistered, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public WelcomeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private WelcomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Forces a first executeBindings pass, so the button gets an initial visibility even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses plain assignment, not OR. Bit 0x4 alone falls inside the 0x7 mask tested in
                // executeBindings, so it triggers a full pass.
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
        // Only id 70 is handled. The capitalised viewModel id 69, or any other id, returns false
        // to tell the caller the variable is not in this layout.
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
            // Marks the view model itself as changed. executeBindings then reads canRegister from
            // the new instance and moves the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the LiveData registered in executeBindings, so any callback for it
                // concerns canRegister.
                return onChangeViewmodelCanRegister((ObservableValue) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelCanRegister(ObservableValue ViewmodelCanRegister, int fieldId) {
        // A LiveData change arrives with fieldId _all. Setting 0x1 and returning true lets the
        // base class schedule a rebind; any other id is ignored.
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
        // Copying and then zeroing under the lock means a change that lands during this pass sets
        // fresh bits and causes another pass, instead of being lost.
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
                // Runs even when the view model or its LiveData is null, which drops the observer
                // on any previous LiveData.
                updateLiveDataRegistration(0, viewmodelCanRegister);


                if (viewmodelCanRegister != null) {
                    // read viewmodel.canRegister.getValue()
                    viewmodelCanRegisterGetValue = viewmodelCanRegister.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.canRegister.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelCanRegister = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelCanRegisterGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Casts register to Button, so the view behind this id must be a Button or a subclass
            // of it.
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.visibleOrGone((android.widget.Button) this.register, androidxDatabindingViewDataBindingSafeUnboxViewmodelCanRegister);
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
