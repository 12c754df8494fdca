/*
 * Cart change meaning the whole cart changed. It carries no item, so getItem returns null, and
 * dispatch goes to allItemChanged with the cart only.
 */
package com.ixvaza.features.sale.model.cartModifications;

import com.model.ixvaza.model.MaterialSaleCart;

public class AllItemsModification extends SaleCartModification {

    public AllItemsModification(MaterialSaleCart cart) {
        super(null, cart);
    }

    @Override
    public void checkModification(DoubleDispatchInterface interfac) {
        interfac.allItemChanged(getCart());
    }
}
