/*
 * Concrete binding for the instructions fragment: it maps the inflated view tree into an
 * eleven-slot array, fills the three step texts with two-colored strings, and wires the back and
 * confirmation buttons to the view model. Construction assigns the views, creates two click
 * callbacks with ids 1 and 2, and calls invalidateAll, so the first executeBindings pass sets up
 * the texts and listeners. Setting the view model raises only flag 0x1, which executeBindings
 * never tests, so the model is read at click time rather than bound into views. Clicks come back
 * through _internalCallbackOnClick, keyed by callback id.
 */
package com.ixvaza.platformservices.printer.instructions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.platformservices.printer.instructions.BR;
import com.ixvaza.platformservices.printer.instructions.R;

public class PrinterInstructionsFragmentBindingImpl extends PrinterInstructionsFragmentBinding implements com.ixvaza.platformservices.printer.instructions.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions take slots 6 to 10, while slots 0 to 5
        // are the root and the bound views, for 11 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.iv_step_1, 8);
        sViewsWithIds.put(R.id.iv_step_2, 9);
        sViewsWithIds.put(R.id.iv_step_3, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public PrinterInstructionsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PrinterInstructionsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers must match the layout: 4 is the back button, 1 to 3 are the step texts,
        // 5 is the confirmation button and 7 is the title.
        super(bindingComponent, root
            , (android.widget.ImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[5]
            );
        // Clears the tags on each bound view and on the root, and setRootTag then ties the root to
        // this binding.
        this.ibBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStep1.setTag(null);
        this.tvStep2.setTag(null);
        this.tvStep3.setTag(null);
        this.understoodButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixvaza.platformservices.printer.instructions.generated.callback.OnClickListener(this, 2);
        // Id 1 goes to the back button and id 2 to the confirmation button, and these ids select
        // the branch in _internalCallbackOnClick.
        mCallback1 = new com.ixvaza.platformservices.printer.instructions.generated.callback.OnClickListener(this, 1);
        // Runs last so that every view and both listeners exist before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the flag that gates text and listener setup, and leaves the view
                // model flag 0x1 clear.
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
        // Only BR.viewModel is accepted, and any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixvaza.platformservices.printer.instructions.viewmodel.PrinterInstructionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixvaza.platformservices.printer.instructions.viewmodel.PrinterInstructionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the model dirty under the same lock that executeBindings uses to read and
            // reset the flags.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the viewModel property are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the lock, so a change made during this pass stays set
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvaza.platformservices.printer.instructions.viewmodel.PrinterInstructionsViewModel viewModel = mViewModel;
        // Only the 0x2 flag enters this block, so a model change alone (0x1) updates nothing,
        // because none of these values depend on the model.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ibBack.setOnClickListener(mCallback1);
            // Each step text joins an enumeration string in uikit_primary_40 with a description in
            // uikit_gray_20 through the shared setText adapter; for example, tvStep1 gets
            // instructions_first_enumeration and then instructions_first_description.
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.setText(this.tvStep1, this.tvStep1.getResources().getString(com.ixvaza.platformservices.printer.instructions.R.string.instructions_first_enumeration), getColorFromResource(this.tvStep1, com.ixvaza.platformservices.printer.instructions.R.color.uikit_primary_40), true, this.tvStep1.getResources().getString(com.ixvaza.platformservices.printer.instructions.R.string.instructions_first_description), getColorFromResource(this.tvStep1, com.ixvaza.platformservices.printer.instructions.R.color.uikit_gray_20));
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.setText(this.tvStep2, this.tvStep2.getResources().getString(com.ixvaza.platformservices.printer.instructions.R.string.instructions_second_enumeration), getColorFromResource(this.tvStep2, com.ixvaza.platformservices.printer.instructions.R.color.uikit_primary_40), true, this.tvStep2.getResources().getString(com.ixvaza.platformservices.printer.instructions.R.string.instructions_second_description), getColorFromResource(this.tvStep2, com.ixvaza.platformservices.printer.instructions.R.color.uikit_gray_20));
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.setText(this.tvStep3, this.tvStep3.getResources().getString(com.ixvaza.platformservices.printer.instructions.R.string.instructions_third_enumeration), getColorFromResource(this.tvStep3, com.ixvaza.platformservices.printer.instructions.R.color.uikit_primary_40), true, this.tvStep3.getResources().getString(com.ixvaza.platformservices.printer.instructions.R.string.instructions_third_description), getColorFromResource(this.tvStep3, com.ixvaza.platformservices.printer.instructions.R.color.uikit_gray_20));
            this.understoodButton.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when each callback was created, 1 for the back button and 2 for
        // the confirmation button, and both branches call backRequested.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.ixvaza.platformservices.printer.instructions.viewmodel.PrinterInstructionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives before any view model is set is ignored.
                if (viewModelJavaLangObjectNull) {

                    viewModel.backRequested();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.ixvaza.platformservices.printer.instructions.viewmodel.PrinterInstructionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Same null guard as the confirmation branch, so a back tap without a model does
                // nothing.
                if (viewModelJavaLangObjectNull) {

                    viewModel.backRequested();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag mapping end*/
}
