package com.ixvaza.features.sale.model.cartModifications;

import com.model.ixvaza.model.MaterialSaleCart;

import common.SaleCartItem;

/**
 * Records that an item was added so a handler can react without checking the concrete type.
 */
public class ItemAddedModification extends SaleCartModification {

    public ItemAddedModification(SaleCartItem item, MaterialSaleCart cart) {
        super(item, cart);
    }

    @Override
    public void checkModification(DoubleDispatchInterface interfac) {
        // Routes to itemAdded, choosing the handler method by this class rather than by
        // instanceof.
        interfac.itemAdded(getItem(), getCart());
    }
}
