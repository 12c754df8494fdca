/*
 * Implements the point-of-sale binding by copying the view model's legal entity number and legal
 * name into the cuil and title text views. The constructor collects all 8 views into one array
 * through mapBindings and assigns them by index. A bit field of dirty flags records which parts
 * changed; setViewmodel and invalidateAll set bits and request a rebind. executeBindings takes and
 * clears the flags under a lock, then updates the text only when one of the two lowest bits was
 * set.
 */
package com.ixvaza.mpossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;

import o.PointOfSaleViewModel;
import o.LegalEntity;

public class BillChoosePointOfSaleBindingImpl extends BillChoosePointOfSaleBinding {
    /**
     * No include entries are registered; the toolbar view at index 4 is wrapped with
     * BillToolbarBinding.bind in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives array indices 4 to 7 to views that have ids but no binding expressions. Indices 0 to 3
     * are filled from the views' own binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the view model changed and bit 2 means a full rebind is requested;
     * executeBindings checks both with the mask 3.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView1;

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 4);
        sparseIntArray.put(R.id.select_pos_help, 5);
        sparseIntArray.put(R.id.recyclerView, 6);
        sparseIntArray.put(R.id.vinculate_account, 7);
    }

    public BillChoosePointOfSaleBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Passes 8 as the number of slots, one for each index used in the constructor.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private BillChoosePointOfSaleBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Maps array slots to fields: 0 mainFrame, 2 title, 3 cuil, 4 toolbar, 5 selectPosHelp, 6
        // recyclerView and 7 vinculateAccount.
        super(dataBindingComponent, view, 0, (TextView) objArr[3], (FrameLayout) objArr[0], (RecyclerView) objArr[6], (TextView) objArr[5], (TextView) objArr[2], objArr[4] != null ? BillToolbarBinding.bind((View) objArr[4]) : null, (Button) objArr[7]);
        this.mDirtyFlags = -1L;
        // Clears the binding tags on views that had them, now that those views are held in fields.
        this.cuil.setTag(null);
        this.mainFrame.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[1];
        this.mboundView1 = constraintLayout;
        constraintLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(view);
        // Replaces the -1 set above with 2, so the first pass of executeBindings sets the texts.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The lock guards mDirtyFlags against concurrent calls to setViewmodel and
            // executeBindings.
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
    public boolean setVariable(int i, Object obj) {
        // Accepts only BR.viewmodel; any other id returns false and changes nothing.
        if (BR.viewmodel != i) {
            return false;
        }
        // A value that is not a PointOfSaleViewModel fails this cast with ClassCastException.
        setViewmodel((PointOfSaleViewModel) obj);
        return true;
    }

    @Override // com.ixvaza.mpossdk.databinding.BillChoosePointOfSaleBinding
    public void setViewmodel(PointOfSaleViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners of the viewmodel property, and the requested rebind will later run
        // executeBindings.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String legalName;
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and resets the flags in one locked step, so changes made after this point
            // wait for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PointOfSaleViewModel viewmodel = this.mViewmodel;
        String cuilText = null;
        // Example: after invalidateAll the flags are 2, and 2 & 3 is nonzero, so the entity values
        // are read.
        if ((dirtyFlags & 3) != 0) {
            // A null view model or legal entity leaves both strings null, which clears both text
            // views.
            LegalEntity legalEntity = viewmodel != null ? viewmodel.legalEntity : null;
            if (legalEntity != null) {
                cuilText = legalEntity.formatLegalNumber();
                legalName = legalEntity.getLegalName();
            } else {
                legalName = null;
            }
        } else {
            legalName = null;
        }
        // Writes only when the mask matched, so a pass with no relevant bits leaves the current
        // text unchanged.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.cuil, cuilText);
            TextViewBindingAdapter.setText(this.title, legalName);
        }
    }
}
