/*
 * Contract exposing whether loading is in progress, as a StateFlow.
 */
package com.ixvaza.viewmodelutils.behavior

import kotlinx.coroutines.flow.StateFlow

interface LoadingBehavior {
    val isLoading: StateFlow<Boolean>
}
