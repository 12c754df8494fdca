/*
 * Receives the kind of cart change found by SaleCartModification.checkModification and updates the
 * fragment's list adapter to match. A change to all items redraws every row, while an added,
 * updated or removed item rebinds only that item's row. Each callback reads the adapter from the
 * fragment at call time and does nothing when it is null. Each one also passes the cart from the
 * modification captured at construction, not the cart argument it receives.
 */
package com.ixvaza.features.sale.inventory;

import com.ixvaza.features.sale.model.cartModifications.SaleCartModification;
import com.model.ixvaza.model.MaterialSaleCart;

import support.CartItem;

final class MaterialSaleInventoryFragment$3$2 implements SaleCartModification.DoubleDispatchInterface {
    private MaterialSaleInventoryFragment$3 outer;
    private SaleCartModification modification;

    MaterialSaleInventoryFragment$3$2(MaterialSaleInventoryFragment$3 outer, SaleCartModification modification) {
        this.outer = outer;
        this.modification = modification;
    }

    @Override // com.ixvaza.features.sale.model.cartModifications.SaleCartModification.DoubleDispatchInterface
    public final void allItemChanged(MaterialSaleCart materialSaleCart) {
        if (MaterialSaleInventoryFragment.getListAdapter(this.outer.this$0) != null) {
            MaterialSaleInventoryFragment.getListAdapter(this.outer.this$0).updateSaleCart(this.modification.getCart());
        }
    }

    @Override // com.ixvaza.features.sale.model.cartModifications.SaleCartModification.DoubleDispatchInterface
    public final void itemAdded(CartItem inventoryItem, MaterialSaleCart materialSaleCart) {
        if (MaterialSaleInventoryFragment.getListAdapter(this.outer.this$0) != null) {
            MaterialSaleInventoryFragment.getListAdapter(this.outer.this$0).updateSaleCartItemChanged(this.modification.getCart(), inventoryItem);
        }
    }

    /**
     * The int argument is not used, because the row to redraw is found from the item itself.
     */
    @Override // com.ixvaza.features.sale.model.cartModifications.SaleCartModification.DoubleDispatchInterface
    public final void itemUpdated(CartItem inventoryItem, int i, MaterialSaleCart materialSaleCart) {
        if (MaterialSaleInventoryFragment.getListAdapter(this.outer.this$0) != null) {
            MaterialSaleInventoryFragment.getListAdapter(this.outer.this$0).updateSaleCartItemChanged(this.modification.getCart(), inventoryItem);
        }
    }

    @Override // com.ixvaza.features.sale.model.cartModifications.SaleCartModification.DoubleDispatchInterface
    public final void itemRemoved(CartItem inventoryItem, MaterialSaleCart materialSaleCart) {
        // A removed item keeps its inventory row, since the adapter's list comes from the item map
        // and not from the cart. That row rebinds to show the cart's new quantity.
        if (MaterialSaleInventoryFragment.getListAdapter(this.outer.this$0) != null) {
            MaterialSaleInventoryFragment.getListAdapter(this.outer.this$0).updateSaleCartItemChanged(this.modification.getCart(), inventoryItem);
        }
    }
}
