/*
 * Implementers supply an IntentBuilder that callers read for activation code navigation.
 */
package com.ixvaza.featureActivationCodePublic

import o.IntentBuilder

interface ActivationCodeNavigation {
    val activationCodeIntent: IntentBuilder
}
