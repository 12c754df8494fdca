package com.ixvaza.features.sale.model

/**
 * The sale screens the account may use: custom amount, custom amounts with taxes, or catalog.
 */
enum class SaleTypeMode {
    Custom,
    CustomWithTaxes,
    Inventory
}
