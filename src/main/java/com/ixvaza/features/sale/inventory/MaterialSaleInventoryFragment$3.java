/*
 * Watches cart modifications for the fragment and keeps its list adapter up to date. The first
 * non-null value redraws the whole list with that cart. Every later value goes to
 * checkModification with a $3$2 callback, which chooses between a full redraw and a single-row
 * redraw.
 */
package com.ixvaza.features.sale.inventory;

import com.ixvaza.features.sale.model.cartModifications.SaleCartModification;

import common.ChangeObserver;

final class MaterialSaleInventoryFragment$3 implements ChangeObserver {
    final /* synthetic */ MaterialSaleInventoryFragment this$0;
    private boolean firstEvent;

    MaterialSaleInventoryFragment$3(final MaterialSaleInventoryFragment fragment) {
        this.this$0 = fragment;
        this.firstEvent = true;
    }

    @Override // common.CartModificationObserver
    public final void onChanged(Object value) {
        SaleCartModification saleCartModification = (SaleCartModification) value;
        // A null value is ignored and leaves firstEvent set.
        if (saleCartModification != null) {
            if (this.firstEvent) {
                this.firstEvent = false;
                // firstEvent has already been cleared at this point, so if no adapter exists yet,
                // this first cart is dropped and never applied later.
                if (MaterialSaleInventoryFragment.getListAdapter(this.this$0) != null) {
                    MaterialSaleInventoryFragment.getListAdapter(this.this$0).updateSaleCart(saleCartModification.getCart());
                    return;
                }
                return;
            }
            saleCartModification.checkModification(new MaterialSaleInventoryFragment$3$2(this, saleCartModification));
        }
    }
}
