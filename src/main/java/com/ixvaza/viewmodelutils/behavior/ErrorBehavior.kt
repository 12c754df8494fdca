/*
 * Contract exposing the current labeled error and callbacks for its resolution.
 */
package com.ixvaza.viewmodelutils.behavior

import kotlinx.coroutines.flow.StateFlow
import o.Labeled

interface ErrorBehavior<T> {
    val error: StateFlow<Labeled<T>>

    fun onErrorNotResolved(value: Labeled<T>)

    fun onErrorResolved(value: Labeled<T>)
}
