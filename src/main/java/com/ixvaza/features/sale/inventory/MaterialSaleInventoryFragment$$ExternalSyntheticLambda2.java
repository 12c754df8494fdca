package com.ixvaza.features.sale.inventory;

import android.view.View;

import com.model.ixvaza.model.MaterialLoginData;

import o.MappingRegistry;

/**
 * Captures the login data and registry at creation, so a click opens the create-product screen with those
 * values, not later ones.
 */
public final /* synthetic */ class MaterialSaleInventoryFragment$$ExternalSyntheticLambda2 implements View.OnClickListener {
    public final /* synthetic */ MaterialSaleInventoryFragment f$0;
    public final /* synthetic */ MaterialLoginData f$1;
    public final /* synthetic */ MappingRegistry f$2;

    public /* synthetic */ MaterialSaleInventoryFragment$$ExternalSyntheticLambda2(MaterialSaleInventoryFragment materialSaleInventoryFragment, MaterialLoginData materialLoginData, MappingRegistry mappingRegistry) {
        this.f$0 = materialSaleInventoryFragment;
        this.f$1 = materialLoginData;
        this.f$2 = mappingRegistry;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View obj) {
        // Values are read when the click fires, not when the listener is built.
        this.f$0.bindLoginData(this.f$1, this.f$2);
    }
}
