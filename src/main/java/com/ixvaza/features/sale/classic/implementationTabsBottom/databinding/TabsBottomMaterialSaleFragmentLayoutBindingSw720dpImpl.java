/*
 * Binds the large-screen (sw720dp) variant of the tabs-bottom sale fragment layout, which also
 * holds a cart detail pane and a payment button. mapBindings fills six slots. Slot 0 holds the
 * root FrameLayout, slots 3, 4 and 5 hold the payment button, progress bar and cart detail
 * container by their ids, and slots 1 and 2 hold the content view and the cart detail
 * LinearLayout, which have no entry in the id table and are found by their binding tags.
 * Dirty-flag handling matches the default variant: invalidateAll marks the binding pending, and
 * executeBindings only clears the flag because no expressions are bound.
 */
package com.ixvaza.features.sale.classic.implementationTabsBottom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.features.sale.classic.implementationTabsBottom.R;

public class TabsBottomMaterialSaleFragmentLayoutBindingSw720dpImpl extends TabsBottomMaterialSaleFragmentLayoutBinding  {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views reached by id are listed. The content view and the cart detail LinearLayout
        // are picked up by their binding tags, so they fill slots 1 and 2 without an entry here.
        sViewsWithIds.put(R.id.paymentButton, 3);
        sViewsWithIds.put(R.id.pb_loading, 4);
        sViewsWithIds.put(R.id.cart_detail_container, 5);
    }

    public TabsBottomMaterialSaleFragmentLayoutBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, two views reached by tag and three reached by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private TabsBottomMaterialSaleFragmentLayoutBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.view.View) bindings[1]
            );
        // The views that mapBindings found by tag have those tags cleared once mapping is done.
        this.cartDetail.setTag(null);
        this.flRoot.setTag(null);
        this.vContent.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
