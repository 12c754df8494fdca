package o

import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds LoginDataViewModel3 from the login data service in the scope; it takes no call-site
 * parameters (the same build as FactoryModule's).
 */
internal object LoginDataRequestFactory : Function2<Scope, ParametersHolder, LoginDataViewModel3> {
    override operator fun invoke(scope: Scope, it: ParametersHolder): LoginDataViewModel3 {
        return LoginDataViewModel3(scope.get<LoginDataService>(LoginDataService::class, null, null))
    }
}
