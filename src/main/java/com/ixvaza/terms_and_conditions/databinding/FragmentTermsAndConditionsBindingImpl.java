/*
 * Binds the terms-and-conditions fragment layout to a TermsAndConditionsViewModel by routing three
 * clicks to it. Three OnClickListener instances each carry a source id (1 description, 2 accept, 3
 * reject) and call back into _internalCallbackOnClick, which reads the current view model and
 * calls the matching method. executeBindings attaches the listeners only when dirty bit 0x2 is
 * set, and only invalidateAll sets that bit. setViewModel sets bit 0x1, which attaches nothing.
 * Every read and write of mDirtyFlags is synchronized on the binding.
 */
package com.ixvaza.terms_and_conditions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.terms_and_conditions.BR;
import com.ixvaza.terms_and_conditions.R;

public class FragmentTermsAndConditionsBindingImpl extends FragmentTermsAndConditionsBinding implements com.ixvaza.terms_and_conditions.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Title and image are found by id at indexes 4 and 5. The root, description, accept and
        // reject views at indexes 0 to 3 carry binding tags instead, which is why the constructor
        // clears those four tags but not these two.
        sViewsWithIds.put(R.id.tyc_title, 4);
        sViewsWithIds.put(R.id.tyc_image, 5);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // click listeners, dispatched to _internalCallbackOnClick by source id
    @Nullable
    private final android.view.View.OnClickListener rejectClickListener;
    @Nullable
    private final android.view.View.OnClickListener descriptionClickListener;
    @Nullable
    private final android.view.View.OnClickListener acceptClickListener;

    public FragmentTermsAndConditionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array, so indexes 0 to 5 cover the six views passed to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTermsAndConditionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.clRoot.setTag(null);
        this.tycAcceptButton.setTag(null);
        this.tycDescription.setTag(null);
        this.tycRejectButton.setTag(null);
        setRootTag(root);
        // These ints are the source ids that _internalCallbackOnClick switches on (3 reject, 1
        // description, 2 accept). Changing one here requires changing the matching case there.
        rejectClickListener = new com.ixvaza.terms_and_conditions.generated.callback.OnClickListener(this, 3);
        descriptionClickListener = new com.ixvaza.terms_and_conditions.generated.callback.OnClickListener(this, 1);
        acceptClickListener = new com.ixvaza.terms_and_conditions.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in, which drops a pending 0x1; executeBindings
                // never tests 0x1, so nothing is lost.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.ixvaza.terms_and_conditions.presentation.TermsAndConditionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixvaza.terms_and_conditions.presentation.TermsAndConditionsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marks the view model dirty even though executeBindings reads no view-model state.
            // The click handlers pick up the new value whenever they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and resetting the flags inside the lock means that a setter
            // running during the rest of this method requests a fresh rebind instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvaza.terms_and_conditions.presentation.TermsAndConditionsViewModel viewModel = this.viewModel;
        // For example, after invalidateAll the flags are 0x2, so all three listeners are attached.
        // After setViewModel alone the flags are 0x1, so this block is skipped and the existing
        // listeners stay.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tycAcceptButton.setOnClickListener(acceptClickListener);
            this.tycDescription.setOnClickListener(descriptionClickListener);
            this.tycRejectButton.setOnClickListener(rejectClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull1 = false;
                com.ixvaza.terms_and_conditions.presentation.TermsAndConditionsViewModel viewModel1 = this.viewModel;

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                // A click before any view model is set, or after it is set to null, does nothing.
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.acceptTermsAndConditions();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull2 = false;
                com.ixvaza.terms_and_conditions.presentation.TermsAndConditionsViewModel viewModel2 = this.viewModel;

                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel2.viewTermsAndConditionsClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull3 = false;
                com.ixvaza.terms_and_conditions.presentation.TermsAndConditionsViewModel viewModel3 = this.viewModel;

                viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {
                    viewModel3.rejectTermsAndConditions();
                }
                break;
            }
        }
    }
}
