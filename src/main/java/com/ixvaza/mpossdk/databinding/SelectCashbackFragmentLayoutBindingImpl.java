/*
 * Concrete binding for the cashback layout, which has no variables or expressions. The static
 * block gives three view ids binding slots, mapBindings collects the views into an array, and the
 * constructor passes them to the superclass. One dirty bit tracks pending work, and
 * executeBindings clears it without changing any view.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.features.sale.views.PaymentButton;
import com.ixvaza.mpossdk.R;

import viewUtils.saleSummary.SaleSummaryView;

@SuppressWarnings("PMD")
public class SelectCashbackFragmentLayoutBindingImpl extends SelectCashbackFragmentLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root frame, and these ids fill slots 1 to 3; the constructor's count of 4
        // and its casts by index depend on this numbering.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.summaryView, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.paymentButton, 3);
    }

    public SelectCashbackFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SelectCashbackFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because the layout observes nothing.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (PaymentButton) bindings[3]
            , (SaleSummaryView) bindings[1]
            );
        // Clears the tag on the root frame once mapBindings has run, so it no longer holds a
        // layout marker.
        this.mainFrame.setTag(null);
        // Links this binding to the root view so that a later lookup on that view returns this
        // binding.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track one by one.
                mDirtyFlags = 0x1L;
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
        // Accepts any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; no view is updated.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, until invalidateAll in the constructor sets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
