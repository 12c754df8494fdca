/*
 * Supplies the one fragment it was built with, on every invocation.
 */
package com.ixvaza.payments.methods.ui.fragment

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
