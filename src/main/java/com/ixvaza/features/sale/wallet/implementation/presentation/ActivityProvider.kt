/*
 * Wraps a fragment as a deferred source of its host activity, looked up on each call.
 */
package com.ixvaza.features.sale.wallet.implementation.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class ActivityProvider(
    private val fragment: Fragment,
) : () -> FragmentActivity {
    /**
     * Throws if the fragment is not attached at call time.
     */
    override fun invoke() = fragment.requireActivity()
}
