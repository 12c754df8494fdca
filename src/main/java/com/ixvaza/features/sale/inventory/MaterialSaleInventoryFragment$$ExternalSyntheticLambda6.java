/*
 * Click handler that keeps the fragment and a registry captured when the handler was built. Each
 * click shows categories for that same registry, not for one looked up at click time.
 */
package com.ixvaza.features.sale.inventory;

import android.view.View;

import o.MappingRegistry;

public final /* synthetic */ class MaterialSaleInventoryFragment$$ExternalSyntheticLambda6 implements View.OnClickListener {
    public final /* synthetic */ MaterialSaleInventoryFragment f$0;
    public final /* synthetic */ MappingRegistry f$1;

    public /* synthetic */ MaterialSaleInventoryFragment$$ExternalSyntheticLambda6(MaterialSaleInventoryFragment materialSaleInventoryFragment, MappingRegistry mappingRegistry) {
        this.f$0 = materialSaleInventoryFragment;
        this.f$1 = mappingRegistry;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View obj) {
        this.f$0.showCategories(this.f$1);
    }
}
