/*
 * Singleton factory that creates a new sale inventory fragment on every call, so no instance is
 * shared.
 */
package com.ixvaza.features.sale.wallet.implementation.presentation

import androidx.fragment.app.Fragment
import com.ixvaza.features.sale.inventory.MaterialSaleInventoryFragment

internal object InventoryFragmentLambda : () -> Fragment {
    override fun invoke(): Fragment = MaterialSaleInventoryFragment.newInstance()
}
