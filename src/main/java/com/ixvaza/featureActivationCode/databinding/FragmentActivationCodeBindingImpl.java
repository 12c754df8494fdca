/*
 * Implements the activation-code fragment binding. Layout views are collected into a ten-slot
 * array and passed to the abstract constructor. Pending work is tracked with dirty-flag bits: 0x1
 * marks a view-model change and 0x2 a full invalidate. executeBindings only acts on 0x2, setting
 * the button's click listener and the subtitle and briefing texts. Clicks on btnGenerateCode go
 * through the generated OnClickListener with source id 1 into _internalCallbackOnClick, which
 * reads the view model at click time.
 */
package com.ixvaza.featureActivationCode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.featureActivationCode.BR;
import com.ixvaza.featureActivationCode.R;

public class FragmentActivationCodeBindingImpl extends FragmentActivationCodeBinding implements com.ixvaza.featureActivationCode.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are located by id into slots 4 to 9. Slots 0 to 3 hold
        // the root and the views the layout tags for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivReaders, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.cardView, 6);
        sViewsWithIds.put(R.id.update_title, 7);
        sViewsWithIds.put(R.id.tvExpirationMessage, 8);
        sViewsWithIds.put(R.id.tvCode, 9);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentActivationCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, one per view field. The null argument means the layout declares no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentActivationCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array slot maps to one constructor parameter. For example, bindings[3] becomes
        // btnGenerateCode and bindings[0], the root, becomes clContent.
        super(bindingComponent, root
            , (com.ixvaza.viewutils.customviews.ProgressButtonView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // These views were tagged by the layout only so mapBindings could find them, so the tags
        // are cleared once they are mapped.
        this.btnGenerateCode.setTag(null);
        this.clContent.setTag(null);
        this.tvSubtitle.setTag(null);
        this.updateBriefing.setTag(null);
        // This stores the binding on the root so a later bind(view) on the same root can retrieve
        // it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixvaza.featureActivationCode.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones value with the full-invalidate
                // bit, 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean executeBindings has not yet consumed a request. There are no
            // child bindings to check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false so the caller knows this layout does not declare it.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixvaza.featureActivationCode.ui.viewmodel.ActivationCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixvaza.featureActivationCode.ui.viewmodel.ActivationCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is ORed in so that a pending full-invalidate bit 0x2 is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setter on another thread that sets a bit
        // afterwards queues it for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvaza.featureActivationCode.ui.viewmodel.ActivationCodeViewModel viewModel = mViewModel;
        // Only bit 0x2 is handled. After only setViewModel, dirtyFlags is 0x1 and no view changes;
        // after invalidateAll it is 0x2 and all three assignments run.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnGenerateCode.setOnClickListener(mCallback1);
            // The readers_subtitle resource goes through the shared setHtmlText adapter rather
            // than plain setText.
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.setHtmlText(this.tvSubtitle, tvSubtitle.getResources().getString(R.string.readers_subtitle));
            // The my_readers string is formatted into activate_reader_steps as its argument.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateBriefing, updateBriefing.getResources().getString(R.string.activate_reader_steps, updateBriefing.getResources().getString(R.string.my_readers)));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, so one set after the last rebind is still used.
        com.ixvaza.featureActivationCode.ui.viewmodel.ActivationCodeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before any view model is set does nothing. sourceId is not checked because only
        // callback 1 exists.
        if (viewModelJavaLangObjectNull) {


            viewModel.requestNewCode();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
