package com.ixvaza.features.sale.inventory;

import com.ixvaza.features.inventory.productViews.MaterialAbsSelectableListItemsAdapter;

/**
 * Adapts the product list click callback to the fragment; the boolean argument is ignored.
 */
public final /* synthetic */ class MaterialSaleInventoryFragment$$ExternalSyntheticLambda5 implements MaterialAbsSelectableListItemsAdapter.OnProductListItemClick {
    public final /* synthetic */ MaterialSaleInventoryFragment f$0;

    public /* synthetic */ MaterialSaleInventoryFragment$$ExternalSyntheticLambda5(MaterialSaleInventoryFragment materialSaleInventoryFragment) {
        this.f$0 = materialSaleInventoryFragment;
    }

    @Override // com.ixvaza.features.inventory.productViews.MaterialAbsSelectableListItemsAdapter.OnProductListItemClick
    public final void onClick(Object obj, boolean z) {
        // Only the clicked object is passed on, so selection state never reaches
        // handleSelection.
        this.f$0.handleSelection(obj);
    }
}
