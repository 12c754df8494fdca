/*
 * Gives the public social-tip navigation contract a builder that launches TipActivity. It passes
 * the caller's login data, sale cart and optional facturator through unchanged.
 */
package com.ixvaza.featureSocialTip.navigation

import com.ixvaza.featureSocialTip.presentation.main.view.TipActivity
import com.ixvaza.featureSocialTipPublic.SocialTipNavigation
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import com.utils.geopagos.architecture.ActivityIntentBuilder

internal class ToSocialTipNavigation : SocialTipNavigation {
    /**
     * A null facturator is passed on as is; TipActivity's builder decides how to handle it.
     */
    override fun getSocialTipIntent(
        loginData: MaterialLoginData,
        saleCart: MaterialSaleCart,
        facturator: Facturator?
    ): ActivityIntentBuilder =
        TipActivity.getIntentBuilder(
            materialLoginData = loginData,
            saleCart = saleCart,
            facturator = facturator
        )

}
