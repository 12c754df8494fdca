/*
 * Base of a double-dispatch scheme for cart changes. Each subclass stores the affected item and
 * cart and, in checkModification, calls the one DoubleDispatchInterface method for its kind. A
 * receiver therefore gets a typed callback per change instead of testing the object's class.
 */
package com.ixvaza.features.sale.model.cartModifications;

import com.model.ixvaza.model.MaterialSaleCart;

import support.CartItem;

public abstract class SaleCartModification {

    private final CartItem item;
    private final MaterialSaleCart cart;

    /**
     * Neither argument is checked; item is null for whole-cart changes, so receivers must not
     * assume an item exists.
     */
    protected SaleCartModification(CartItem item, MaterialSaleCart cart) {
        this.item = item;
        this.cart = cart;
    }

    public CartItem getItem() {
        return item;
    }

    public MaterialSaleCart getCart() {
        return cart;
    }

    abstract public void checkModification(DoubleDispatchInterface interfac);

    public interface DoubleDispatchInterface {
        void itemAdded(CartItem item, MaterialSaleCart cart);

        void itemRemoved(CartItem item, MaterialSaleCart cart);

        void itemUpdated(CartItem item, int quantity, MaterialSaleCart cart);

        void allItemChanged(MaterialSaleCart cart);
    }
}
