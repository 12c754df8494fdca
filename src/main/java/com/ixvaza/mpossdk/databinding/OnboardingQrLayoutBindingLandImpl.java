/*
 * Binds a QrWalletOnboardingViewModel's current page to the landscape onboarding QR layout,
 * putting the page's image resource into one image view and its two string resources into two text
 * views. setViewmodel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the object lock, and writes to the views
 * only when bit 1 (viewmodel changed) or bit 2 (invalidate all) is set. The binding logic matches
 * the portrait binding, and only the set of unbound views differs.
 */
package com.ixvaza.mpossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.BindingAdapterUtils;

import common.QrWalletOnboardingViewModel;

public class OnboardingQrLayoutBindingLandImpl extends OnboardingQrLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so everything counts as dirty until the constructor's
     * invalidateAll narrows it to bit 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps ids of views without binding expressions to their slots in the mapBindings array,
        // after slots 0 to 3 for the root and the three bound views; here the extra views are
        // view9 and the center guideline.
        sViewsWithIds.put(R.id.view9, 4);
        sViewsWithIds.put(R.id.guideline_center, 5);
    }

    public OnboardingQrLayoutBindingLandImpl(DataBindingComponent dataBindingComponent, View view) {
        // 6 is the array size: the root, three bound views, view9 and the guideline.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private OnboardingQrLayoutBindingLandImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The guideline from slot 5 fills the superclass's guideline field, and the two views that
        // exist only in portrait are passed as null, so shared code must expect them to be absent.
        super(dataBindingComponent, view, 0, (Guideline) objArr[5], (AppCompatImageView) objArr[1], (TextView) objArr[2], (TextView) objArr[3], null, null, (View) objArr[4]);
        this.imageView4.setTag(null);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        setRootTag(view);
        // Marks everything dirty, so the first executeBindings fills the views even before any
        // viewmodel is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
        boolean handled = true;
        // Only BR.viewmodel is handled, and any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (BR.viewmodel != variableId) {
            handled = false;
        } else {
            setViewmodel((QrWalletOnboardingViewModel) variable);
        }
        return handled;
    }

    @Override
    public void setViewmodel(QrWalletOnboardingViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized (this) {
            // Bit 1 records a viewmodel change and is ORed in, so a pending bit 2 from
            // invalidateAll is kept.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int secondaryTextRes;
        int imageRes;
        int primaryTextRes;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock means a setViewmodel racing with this rebind sets its bit
            // afresh and gets its own rebind.
            this.mDirtyFlags = 0;
        }
        QrWalletOnboardingViewModel viewmodel = this.mViewmodel;
        // With no viewmodel, the three ids stay 0 and are still written below whenever a flag is
        // set.
        if ((dirtyFlags & 3) == 0 || viewmodel == null) {
            primaryTextRes = 0;
            imageRes = 0;
            secondaryTextRes = 0;
        } else {
            // Example: after the constructor (flags 2) and setViewmodel (flags 3), 3 & 3 is
            // nonzero, so the page's ids are read here and applied.
            primaryTextRes = viewmodel.page.primaryTextRes;
            imageRes = viewmodel.page.imageRes;
            secondaryTextRes = viewmodel.page.secondaryTextRes;
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapterUtils.setDrawableSrc(this.imageView4, imageRes);
            this.textView7.setText(primaryTextRes);
            this.textView8.setText(secondaryTextRes);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered with the superclass, so there is never a change to
        // react to.
        return false;
    }
}
