package com.ixvaza.featureSocialTip.api.model

import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart

/**
 * What the tip screen is opened with: the sale's cart, the facturator that prices it and the
 * merchant's login data.
 */
class SocialTipNavigationRequest(
    val facturator: Facturator,
    val loginData: MaterialLoginData,
    val saleCart: MaterialSaleCart
)
