package com.ixvaza.features.sale.model

/**
 * The sale screens the account may use: custom amount, custom amounts with taxes, or catalog.
 */
enum class SaleTypeMode(val inputMode: SaleInputMode) {
    Custom(SaleInputMode.Manual),
    CustomWithTaxes(SaleInputMode.Manual),
    Inventory(SaleInputMode.Inventory)
}
