/*
 * Close listener for the search view that hands the close event to the fragment's static
 * dispatcher and returns the dispatcher's answer to the search view.
 */
package com.ixvaza.features.sale.inventory;

import androidx.appcompat.widget.SearchView;

public final /* synthetic */ class MaterialSaleInventoryFragment$$ExternalSyntheticLambda8 implements SearchView.OnCloseListener {
    public final /* synthetic */ MaterialSaleInventoryFragment f$0;

    public /* synthetic */ MaterialSaleInventoryFragment$$ExternalSyntheticLambda8(MaterialSaleInventoryFragment materialSaleInventoryFragment) {
        this.f$0 = materialSaleInventoryFragment;
    }

    @Override // androidx.appcompat.widget.SearchView.OnCloseListener
    public final boolean onClose() {
        // The result is cast to Boolean and unboxed, so a null returned by dispatch throws
        // NullPointerException here.
        MaterialSaleInventoryFragment fragment = this.f$0;
        // Routed through the fragment's static dispatcher
        return (Boolean) MaterialSaleInventoryFragment.dispatch(new Object[]{fragment}, -820312362, 820312365, System.identityHashCode(fragment));
    }
}
