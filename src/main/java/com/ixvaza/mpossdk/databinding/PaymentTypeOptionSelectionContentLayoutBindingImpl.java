/*
 * Implements the payment option binding, tracking pending work in mDirtyFlags. Bit 1 means the
 * observed LiveData changed, bit 2 means the view model was replaced, and bit 4 means everything
 * was invalidated. Setters and change callbacks set bits and request a rebind. executeBindings
 * takes and clears the flags, re-registers observation of the model's LiveData, and shows or hides
 * the title from its Boolean value.
 */
package com.ixvaza.mpossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;

import o.ObservableValue;
import support.PaymentOptionsViewModel;

public class PaymentTypeOptionSelectionContentLayoutBindingImpl extends PaymentTypeOptionSelectionContentLayoutBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills; slot 0 is read as the
     * root ScrollView and slot 1 as the title.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ScrollView mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cl_contentRoot, 2);
        sViewsWithIds.put(R.id.rv_options, 3);
    }

    public PaymentTypeOptionSelectionContentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 4 slots, matching indexes 0 to 3 used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PaymentTypeOptionSelectionContentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; onFieldChange and
        // updateLiveDataRegistration use index 0 for it.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[1]);
        // Starts with all bits set; invalidateAll then narrows it to 4, which still falls inside
        // the mask that executeBindings tests.
        this.mDirtyFlags = -1;
        ScrollView scrollView = (ScrollView) bindings[0];
        this.mboundView0 = scrollView;
        scrollView.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, but 4 alone passes the mask of 7, so the next
            // executeBindings rebinds everything.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((PaymentOptionsViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(PaymentOptionsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 forces the LiveData to be re-registered against the new model on the next
            // binding pass.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the observed LiveData, is tracked; other ids report no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelShowHintSubtitle((ObservableValue) object, fieldId);
    }

    private boolean onChangeViewModelShowHintSubtitle(ObservableValue<Boolean> viewModelShowHintSubtitle, int fieldId) {
        // Only BR._all marks the binding dirty; other field ids return false and trigger no
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means flags set during binding are kept for the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PaymentOptionsViewModel viewModel = this.mViewModel;
        int tvTitleVisibility = 0;
        // Any of bits 1, 2 or 4 causes the LiveData to be re-read.
        long j = dirtyFlags & 7;
        if (j != 0) {
            LiveData viewModelCertificateNotAfter = viewModel != null ? viewModel.getCertificateNotAfter : null;
            Boolean safeUnbox = null;
            // Moves observation to the model's current LiveData, or drops it when the model is
            // null.
            updateLiveDataRegistration(0, viewModelCertificateNotAfter);
            if (viewModelCertificateNotAfter != null) {
                safeUnbox = (Boolean) viewModelCertificateNotAfter.getValue();
            }
            // A null model or null value unboxes to false. For example, with no view model set,
            // the title ends up hidden.
            boolean viewModelShowHintSubtitle = ViewDataBinding.safeUnbox(safeUnbox);
            if (j != 0) {
                // ORs 16 or 8 into the local copy only; the test below masks with 7, so these bits
                // do not change it.
                dirtyFlags |= viewModelShowHintSubtitle ? 16 : 8;
            }
            if (!viewModelShowHintSubtitle) {
                // 8 is View.GONE, which hides the title without reserving space; otherwise it
                // stays 0, View.VISIBLE.
                tvTitleVisibility = 8;
            }
        }
        if ((dirtyFlags & 7) != 0) {
            this.tvTitle.setVisibility(tvTitleVisibility);
        }
    }
}
