/*
 * Declares the contract for building a movement-details intent for a given request code.
 */
package com.ixvaza.feature.movementDetailsPublic

import o.IntentBuilder

interface MovementDetailsNavigation {
    fun getMovementDetailsIntent(requestCode: Int): IntentBuilder
}
