/*
 * Creates the ConnectionFinderImpl for Koin, giving it the ConnectivityManager and
 * LogContextFactory resolved from the requesting scope.
 */
package com.ixvaza.onboarding.internetconnection.di

import android.net.ConnectivityManager
import com.ixvaza.logger.context.LogContextFactory
import com.ixvaza.onboarding.internetconnection.ConnectionFinder
import com.ixvaza.onboarding.internetconnection.ConnectionFinderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.resolve

internal object ConnectionFinderFactory : Function2<Scope, ParametersHolder, ConnectionFinder> {
    /**
     * ConnectionFinder is registered as a singleton, so this runs once per Koin container, and its
     * ConnectivityManager comes from the ConnectivityManagerProvider definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConnectionFinder = ConnectionFinderImpl(
        connectivityManager = scope.resolve(
            ConnectivityManager::class, null, null) as ConnectivityManager, logContextFactory =
            scope.resolve(LogContextFactory::class, null, null) as LogContextFactory,
    )
}
