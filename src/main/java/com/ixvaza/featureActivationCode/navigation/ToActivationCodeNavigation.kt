/*
 * Implements the public ActivationCodeNavigation contract by exposing ActivationCodeActivity's
 * intent builder.
 */
package com.ixvaza.featureActivationCode.navigation

import com.ixvaza.featureActivationCode.ui.view.ActivationCodeActivity
import com.ixvaza.featureActivationCodePublic.ActivationCodeNavigation
import o.IntentBuilder

class ToActivationCodeNavigation : ActivationCodeNavigation{
    /**
     * Read through a getter on each access rather than stored once.
     */
    override val activationCodeIntent: IntentBuilder
        get() = ActivationCodeActivity.intentBuilder
}
