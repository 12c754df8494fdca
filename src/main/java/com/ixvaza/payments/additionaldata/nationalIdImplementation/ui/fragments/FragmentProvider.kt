/*
 * Supplies one fixed fragment instance through a no-argument function, returning it on each call.
 */
package com.ixvaza.payments.additionaldata.nationalIdImplementation.ui.fragments

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
