/*
 * Wraps a fragment in a zero-argument function that returns that same instance on every call.
 */
package com.ixvaza.features.sale.customAmount

import androidx.fragment.app.Fragment

class CustomAmountsWithTaxesFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
