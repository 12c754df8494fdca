/*
 * A function that returns the same fragment it was constructed with on every call.
 */
package com.ixvaza.payments.receipt.landing.ui.fragments

import androidx.fragment.app.Fragment

class ReceiptLandingFragmentOwner(
    private val `$this_viewModelInjector`: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = `$this_viewModelInjector`
}
