/*
 * Implements SaleNavigation by handing out MaterialSaleFragment as the sale screen.
 */
package com.ixvaza.features.sale.classic.implementationTabsBottom.navigation

import androidx.fragment.app.Fragment

import com.ixvaza.features.sale.classic.implementationTabsBottom.presentation.MaterialSaleFragment
import com.ixvaza.features.salePublic.SaleNavigation

class ToSaleClassicNavigation : SaleNavigation {
    override fun getSaleFragment(): Fragment {
        // Creation is delegated to MaterialSaleFragment.newInstance on every call.
        return MaterialSaleFragment.newInstance()
    }
}
