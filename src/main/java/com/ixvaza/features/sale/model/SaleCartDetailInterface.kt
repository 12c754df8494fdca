package com.ixvaza.features.sale.model

/**
 * The cart detail shown beside the sale tabs on tablets: told which tab the user picked.
 */
interface SaleCartDetailInterface {
    fun onCustomAmountTabSelected()

    fun onInventoryTabSelected()
}
