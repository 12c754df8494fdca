package com.ixvaza.onboarding.internetconnection.di

import com.ixvaza.onboarding.internetconnection.ConnectionTimeout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope as ResolutionScope

internal object ConnectionTimeoutFactory : Function2<ResolutionScope, DefinitionParameters, ConnectionTimeout> {
    override fun invoke(scope: ResolutionScope, parameters: DefinitionParameters): ConnectionTimeout = ConnectionTimeout(scope = CoroutineScope(Dispatchers.Default))
}
