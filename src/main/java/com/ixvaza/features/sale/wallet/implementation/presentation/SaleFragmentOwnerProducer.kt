/*
 * Supplies one fixed Fragment as a no-argument function that returns it on every call.
 */
package com.ixvaza.features.sale.wallet.implementation.presentation

import androidx.fragment.app.Fragment

internal class SaleFragmentOwnerProducer(
    private val fragment: Fragment
): () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
