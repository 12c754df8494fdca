/*
 * Wraps a fixed Fragment as a zero-argument function that returns the same instance on every call.
 */
package com.ixvaza.payments.receipt.share.ui.fragments

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
