/*
 * Lazily yields the fragment's host activity; requireActivity throws IllegalStateException if the
 * fragment is detached when invoked.
 */
package com.ixvaza.features.sale.classic.implementationTabsBottom.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class MaterialSaleActivityProvider(private val fragment: Fragment) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
