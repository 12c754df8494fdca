package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.apiclient.auth.TokenHolder
import com.ixvaza.cps.apiclient.core.HeaderInterceptor
import com.ixvaza.payments.transaction.core.configuration.api.PaymentsModuleTokenHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Definition of the payments [TokenHolder]: the token is the value of the header interceptor that
 * [ServiceRegistration] registers first under [headerQualifier].
 */
internal class ServiceRegistrationTokenHolder(
    private val headerQualifier: Qualifier
) : Function2<Scope, ParametersHolder, TokenHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TokenHolder =
        PaymentsModuleTokenHolder(scope.get(HeaderInterceptor::class, headerQualifier))
}
