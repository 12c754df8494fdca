/*
 * Koin definition that builds the LoginViewModel that three other factories here request, from
 * login data, the user repository, disk access, authentication, crash logging and the defaultScope
 * coroutine scope.
 */
package o

import com.ixvaza.crashLoggerPublic.CrashLogger
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.repository.core.disk.DiskIO


import kotlinx.coroutines.CoroutineScope
import org.koin.core.scope.Scope
import org.koin.core.qualifier.StringQualifier
import org.koin.core.parameter.ParametersHolder

object UserSessionFactory : Function2<Scope, ParametersHolder, LoginViewModel> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): LoginViewModel {
        // ReaderSettings is resolved only to read its enabled flag when the view model is built,
        // and the settings object itself is not passed on; lookup parameters are ignored.
        return LoginViewModel(
            scope.get(LoginDataService::class, null, null),
            scope.get(com.ixvaza.repository.user.UserRepository::class, null, null),
            scope.get(DiskIO::class, null, null),
            scope.get(AuthService::class, null, null),
            scope.get<ReaderSettings>(ReaderSettings::class, null, null).enabled,
            scope.get(CrashLogger::class, null, null),
            scope.get(CoroutineScope::class, StringQualifier("defaultScope"), null)
        )
    }
}
