/*
 * Supplies a fragment's host activity lazily, as a zero-argument function.
 */
package com.ixvaza.features.sale.customAmount

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class CustomAmountsWithTaxesActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {
    /**
     * requireActivity throws if the fragment is detached when called.
     */
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
