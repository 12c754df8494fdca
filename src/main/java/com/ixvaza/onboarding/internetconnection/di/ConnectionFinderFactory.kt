package com.ixvaza.onboarding.internetconnection.di

import android.net.ConnectivityManager
import com.ixvaza.logger.context.LogContextFactory
import com.ixvaza.onboarding.internetconnection.ConnectionFinder
import com.ixvaza.onboarding.internetconnection.ConnectionFinderImpl
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope as ResolutionScope
import support.resolve

internal object ConnectionFinderFactory : Function2<ResolutionScope, DefinitionParameters, ConnectionFinder> {
    override fun invoke(scope: ResolutionScope, parameters: DefinitionParameters): ConnectionFinder = ConnectionFinderImpl(
        connectivityManager = scope.resolve(
            ConnectivityManager::class, null, null) as ConnectivityManager, logContextFactory =
            scope.resolve(LogContextFactory::class, null, null) as LogContextFactory,
    )
}
