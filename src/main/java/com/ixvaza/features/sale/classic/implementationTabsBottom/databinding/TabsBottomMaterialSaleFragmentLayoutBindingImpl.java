/*
 * Binds the default variant of the tabs-bottom sale fragment layout. mapBindings walks the view
 * tree into a three-slot array: slot 0 holds the root FrameLayout, and the content view and the
 * progress bar land in slots 1 and 2 through the id table below. The layout declares no variables
 * or expressions, so a binding pass does nothing but clear the dirty flag. mDirtyFlags marks a
 * rebind as pending: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reports it, with every access made under the binding's own lock.
 */
package com.ixvaza.features.sale.classic.implementationTabsBottom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.features.sale.classic.implementationTabsBottom.R;

public class TabsBottomMaterialSaleFragmentLayoutBindingImpl extends TabsBottomMaterialSaleFragmentLayoutBinding  {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The number paired with each view id is that view's slot in the bindings array.
        sViewsWithIds.put(R.id.v_content, 1);
        sViewsWithIds.put(R.id.pb_loading, 2);
    }

    public TabsBottomMaterialSaleFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private TabsBottomMaterialSaleFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This variant has no cart detail pane or payment button, so those three fields stay null.
        super(bindingComponent, root, null
            , null
            , (android.widget.FrameLayout) bindings[0]
            , null
            , (android.widget.ProgressBar) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Clears the binding tag that mapBindings used to find the root, then stores this binding
        // on the root so it can be looked up from the view later.
        this.flRoot.setTag(null);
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
