/*
 * Declares the single navigation entry point that turns login data, a sale cart and an optional
 * facturator into an ActivityIntentBuilder for the social tip screen.
 */
package com.ixvaza.featureSocialTipPublic

import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import com.utils.geopagos.architecture.ActivityIntentBuilder

interface SocialTipNavigation {
    fun getSocialTipIntent(
        loginData: MaterialLoginData,
        saleCart: MaterialSaleCart,
        facturator: Facturator?
    ): ActivityIntentBuilder
}
