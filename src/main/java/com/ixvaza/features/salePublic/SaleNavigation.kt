/*
 * Contract through which other features obtain the sale screen as a Fragment.
 */
package com.ixvaza.features.salePublic

import androidx.fragment.app.Fragment

interface SaleNavigation {

    fun getSaleFragment(): Fragment
}
