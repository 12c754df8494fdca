/*
 * Contract for deciding whether a back request may proceed.
 */
package com.ixvaza.viewmodelutils.behavior

import kotlinx.coroutines.flow.StateFlow

interface BackBehavior {
    val navigateBack: StateFlow<Boolean>
    fun backRequested()
}
