/*
 * Supplies IntentBuilder factories for two prepaid card screens to implementers.
 */
package com.ixvaza.feature.prepaidCard

import o.IntentBuilder

interface PrepaidCardNavigation {
    fun getNewCarRequestIntent(): IntentBuilder

    fun getCardRequestedSuccessIntent(): IntentBuilder
}
