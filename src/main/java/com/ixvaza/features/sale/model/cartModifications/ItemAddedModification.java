/*
 * Cart change for one added item. checkModification calls the receiver's itemAdded with the stored
 * item and cart, so the receiver handles additions without type checks.
 */
package com.ixvaza.features.sale.model.cartModifications;

import com.model.ixvaza.model.MaterialSaleCart;

import support.CartItem;

public class ItemAddedModification extends SaleCartModification {

    public ItemAddedModification(CartItem item, MaterialSaleCart cart) {
        super(item, cart);
    }

    @Override
    public void checkModification(DoubleDispatchInterface interfac) {
        interfac.itemAdded(getItem(), getCart());
    }
}
