/*
 * Contract exposing whether continuing is allowed and was approved.
 */
package com.ixvaza.viewmodelutils.behavior

import kotlinx.coroutines.flow.StateFlow

interface ContinueBehavior {
    val canContinue: StateFlow<Boolean>
    val continueApproved: StateFlow<Boolean>
    fun continueRequested()
}
