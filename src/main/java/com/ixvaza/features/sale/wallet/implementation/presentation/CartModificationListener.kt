/*
 * Receives cart change events through double dispatch and turns each kind (whole cart, added,
 * updated or removed item) into the same cart update on the sale view model. The changed item and
 * its index are dropped, so the view model only ever gets the resulting full cart, never a delta.
 */
package com.ixvaza.features.sale.wallet.implementation.presentation

import support.CartItem
import com.ixvaza.features.sale.model.cartModifications.SaleCartModification
import com.model.ixvaza.model.MaterialSaleCart

class CartModificationListener(private val fragment: SaleFragment) : SaleCartModification.DoubleDispatchInterface {
    override fun allItemChanged(saleCart: MaterialSaleCart) {
        fragment.viewModel.onCartUpdated(saleCart)
    }

    override fun itemAdded(modificationSource: CartItem, saleCart: MaterialSaleCart) {
        fragment.viewModel.onCartUpdated(saleCart)
    }

    override fun itemUpdated(modificationSource: CartItem, index: Int, saleCart: MaterialSaleCart) {
        fragment.viewModel.onCartUpdated(saleCart)
    }

    override fun itemRemoved(modificationSource: CartItem, saleCart: MaterialSaleCart) {
        fragment.viewModel.onCartUpdated(saleCart)
    }
}
