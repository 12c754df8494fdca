/*
 * Click handler that keeps the fragment, login data and registry captured when the handler was
 * built. Every click passes exactly those values to logAndBindLoginData, so values read after
 * creation never reach it. The clicked view is not used.
 */
package com.ixvaza.features.sale.inventory;

import android.view.View;

import com.model.ixvaza.model.MaterialLoginData;

import o.MappingRegistry;

public final /* synthetic */ class MaterialSaleInventoryFragment$$ExternalSyntheticLambda9 implements View.OnClickListener {
    public final /* synthetic */ MaterialSaleInventoryFragment f$0;
    public final /* synthetic */ MaterialLoginData f$1;
    public final /* synthetic */ MappingRegistry f$2;

    public /* synthetic */ MaterialSaleInventoryFragment$$ExternalSyntheticLambda9(MaterialSaleInventoryFragment materialSaleInventoryFragment, MaterialLoginData materialLoginData, MappingRegistry mappingRegistry) {
        this.f$0 = materialSaleInventoryFragment;
        this.f$1 = materialLoginData;
        this.f$2 = mappingRegistry;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View obj) {
        this.f$0.logAndBindLoginData(this.f$1, this.f$2);
    }
}
