package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.coroutines.AndroidDispatcherProvider
import o.ParametersHolder
import o.ServiceScope

/**
 * Each resolution creates a new provider with no injected dependencies.
 */
internal val AndroidDispatcherProviderDefinition: ServiceScope.(ParametersHolder) -> AndroidDispatcherProvider = {
    AndroidDispatcherProvider()
}
