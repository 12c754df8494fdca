package com.ixvaza.features.sale.model

/**
 * How the sale screen takes items: typed amounts or picks from the catalog.
 */
enum class SaleInputMode {
    Manual,
    Inventory
}
