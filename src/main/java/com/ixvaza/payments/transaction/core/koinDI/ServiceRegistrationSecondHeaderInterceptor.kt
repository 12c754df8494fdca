package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.apiclient.core.HeaderInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition of the second header interceptor that [ServiceRegistration] registers. Its header name is
 * a hidden string, which is not decoded: building it throws.
 */
internal object ServiceRegistrationSecondHeaderInterceptor : Function2<Scope, ParametersHolder, HeaderInterceptor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HeaderInterceptor =
        HeaderInterceptor(headerName())

    private fun headerName(): String = throw UnsupportedOperationException("hidden string: not decoded")
}
