/*
 * Cart change for an item whose quantity was set. It adds the quantity to the stored item and cart
 * and hands all three to itemUpdated.
 */
package com.ixvaza.features.sale.model.cartModifications;

import com.model.ixvaza.model.MaterialSaleCart;

import support.CartItem;

public class ItemUpdatedModification extends SaleCartModification {

    /**
     * Passed to itemUpdated exactly as given; no range check is made, so zero or a negative value
     * reaches the receiver unchanged.
     */
    private int quantity;

    public ItemUpdatedModification(CartItem item, int quantity, MaterialSaleCart cart) {
        super(item, cart);
        this.quantity=quantity;
    }

    @Override
    public void checkModification(DoubleDispatchInterface interfac) {
        interfac.itemUpdated(getItem(),quantity, getCart());
    }
}
