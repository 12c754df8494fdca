/*
 * Click handler that holds only the fragment: any click clears the fragment's filter through
 * resetFilter, and the clicked view is ignored.
 */
package com.ixvaza.features.sale.inventory;

import android.view.View;

public final /* synthetic */ class MaterialSaleInventoryFragment$$ExternalSyntheticLambda7 implements View.OnClickListener {
    public final /* synthetic */ MaterialSaleInventoryFragment f$0;

    public /* synthetic */ MaterialSaleInventoryFragment$$ExternalSyntheticLambda7(MaterialSaleInventoryFragment materialSaleInventoryFragment) {
        this.f$0 = materialSaleInventoryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View obj) {
        this.f$0.resetFilter();
    }
}
