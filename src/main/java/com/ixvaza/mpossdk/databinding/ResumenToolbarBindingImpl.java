/*
 * Generated implementation of ResumenToolbarBinding that tracks pending work in mDirtyFlags, where
 * bit 1 marks a view-model change and bit 2 a full invalidation. Setters and invalidateAll set
 * bits and request a rebind; executeBindings snapshots and clears them and attaches the back
 * button's click listener only when bit 2 was set. Clicks reach _internalCallbackOnClick through
 * the generated OnClickListener, which forwards to the current view model's backRequested.
 */
package com.ixvaza.mpossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.ixvaza.mpossdk.generated.callback.OnClickListener;

import common.SaleSummaryWithTaxesViewModel;

public class ResumenToolbarBindingImpl extends ResumenToolbarBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final View.OnClickListener mCallback18;

    public ResumenToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots: the root FrameLayout at 0, the back button at 1, and the
        // title and subtitle at 2 and 3 as mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ResumenToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to the subtitle and slot 2 to the title, matching the static id map.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (ImageButton) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.fakeToolbarContrainter.setTag(null);
        this.ibBackButtom.setTag(null);
        setRootTag(root);
        // Source id 1 identifies this listener when the shared callback is dispatched.
        this.mCallback18 = new OnClickListener(this, 1);
        // Overwrites the -1 set above with bit 2 alone, so the first binding pass attaches the
        // click listener.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.tv_toolbarTitle, 2);
        sViewsWithIds.put(R.id.tv_toolbarSubtitle, 3);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is replaced; bit 2 still triggers a full
            // pass.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id returns false and changes
        // nothing.
        if (BR.viewModel == variableId) {
            setViewModel((SaleSummaryWithTaxesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // com.ixvaza.mpossdk.databinding.ResumenToolbarBinding
    public void setViewModel(SaleSummaryWithTaxesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made during binding set fresh bits for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SaleSummaryWithTaxesViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 2L) != 0L) {
            this.ibBackButtom.setOnClickListener(this.mCallback18);
        }
    }

    @Override // com.ixvaza.mpossdk.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read at click time, so the latest model handles the click; with a null model the click
        // does nothing.
        SaleSummaryWithTaxesViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.backRequested();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }
}
