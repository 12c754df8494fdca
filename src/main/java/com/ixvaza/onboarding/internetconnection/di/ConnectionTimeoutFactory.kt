/*
 * Builds ConnectionTimeout with a fresh CoroutineScope on Dispatchers.Default; because the
 * definition is a singleton, that one scope is shared by every consumer.
 */
package com.ixvaza.onboarding.internetconnection.di

import com.ixvaza.onboarding.internetconnection.ConnectionTimeout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConnectionTimeoutFactory : Function2<Scope, ParametersHolder, ConnectionTimeout> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConnectionTimeout = ConnectionTimeout(scope = CoroutineScope(Dispatchers.Default))
}
