/*
 * Singleton factory that builds a new custom amounts with taxes fragment on every call, never
 * reusing an instance.
 */
package com.ixvaza.features.sale.wallet.implementation.presentation

import androidx.fragment.app.Fragment
import com.ixvaza.features.sale.customAmount.CustomAmountsWithTaxesFragment

internal object CustomAmountsWithTaxesFragmentLambda :
    () -> Fragment {
    override fun invoke(): Fragment = CustomAmountsWithTaxesFragment.newInstance()
}
