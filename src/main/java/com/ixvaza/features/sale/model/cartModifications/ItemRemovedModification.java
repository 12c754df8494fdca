/*
 * Cart change for one removed item. checkModification routes to itemRemoved with the stored item
 * and cart, so the receiver handles removals without inspecting the object's class.
 */
package com.ixvaza.features.sale.model.cartModifications;

import com.model.ixvaza.model.MaterialSaleCart;

import support.CartItem;

public class ItemRemovedModification extends SaleCartModification {

    public ItemRemovedModification(CartItem item, MaterialSaleCart cart) {
        super(item, cart);
    }

    @Override
    public void checkModification(DoubleDispatchInterface interfac) {
        interfac.itemRemoved(getItem(), getCart());
    }
}
