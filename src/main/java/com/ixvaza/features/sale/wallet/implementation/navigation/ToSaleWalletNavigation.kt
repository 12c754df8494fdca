/*
 * Supplies the sale screen through the public SaleNavigation interface, returning a new
 * SaleFragment on each call.
 */
package com.ixvaza.features.sale.wallet.implementation.navigation

import androidx.fragment.app.Fragment

import com.ixvaza.features.sale.wallet.implementation.presentation.SaleFragment
import com.ixvaza.features.salePublic.SaleNavigation

class ToSaleWalletNavigation : SaleNavigation {

	override fun getSaleFragment(): Fragment {
		return SaleFragment.newInstance()
	}
}
