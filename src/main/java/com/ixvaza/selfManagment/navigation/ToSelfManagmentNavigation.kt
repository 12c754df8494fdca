/*
 * Supplies the deposits, suppliers-payment and lendings fragments that SelfManagmentNavigation
 * requires, one property per screen, each built through that fragment class's newInstance()
 * factory.
 */
package com.ixvaza.selfManagment.navigation

import androidx.fragment.app.Fragment
import com.ixvaza.featureSelfManagmentPublic.SelfManagmentNavigation
import com.ixvaza.selfManagment.ui.deposits.view.DepositsUrlFragment
import com.ixvaza.selfManagment.ui.lendings.view.LendingsFragment
import com.ixvaza.selfManagment.ui.suppliersPayment.view.SuppliersPaymentFragment

class ToSelfManagmentNavigation : SelfManagmentNavigation {
    /**
     * This is a custom getter rather than an initializer, so every read calls newInstance() again
     * and nothing is cached.
     */
    override val depositsWebviewFragment: Fragment get() = DepositsUrlFragment.newInstance()

    override val suppliersPaymentWebviewFragment: Fragment get() = SuppliersPaymentFragment.newInstance()

    override val lendingsWebviewFragment: Fragment get() = LendingsFragment.newInstance()
}
