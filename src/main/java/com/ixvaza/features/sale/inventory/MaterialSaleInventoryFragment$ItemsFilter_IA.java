/*
 * Empty final class with no members, state or behavior.
 */
package com.ixvaza.features.sale.inventory;

public final class MaterialSaleInventoryFragment$ItemsFilter_IA {
}
