/*
 * Returns the Fragment given at construction on every call, acting as a zero-argument
 * Function0<Fragment>.
 */
package com.ixvaza.payments.external.webview.ui.fragment

import androidx.fragment.app.Fragment
import support.LambdaBase as FunctionLambda

class PaymentWebviewFragmentViewModelOwner(private val fragment: Fragment) :
    FunctionLambda(0), Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
