/*
 * Singleton factory that builds a new custom amount fragment on every call, so no fragment
 * instance is reused.
 */
package com.ixvaza.features.sale.wallet.implementation.presentation

import androidx.fragment.app.Fragment
import com.ixvaza.features.sale.customAmount.MaterialCustomAmountFragment

internal object CustomAmountFragmentLambda : () -> Fragment {
    override fun invoke(): Fragment = MaterialCustomAmountFragment.newInstance()
}
