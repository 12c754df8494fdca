/*
 * Koin definition lambda that constructs an AndroidDispatcherProvider without resolving anything
 * from the scope or parameters.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.coroutines.AndroidDispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AndroidDispatcherProviderDefinition: Scope.(ParametersHolder) -> AndroidDispatcherProvider = {
    AndroidDispatcherProvider()
}
