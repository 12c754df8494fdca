/*
 * Koin definition callback that ignores its scope and parameters and returns an empty list of
 * OkHttp interceptors on every call.
 */
package com.ixvaza.flipper.di

import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkInterceptorsProvider : (Scope, ParametersHolder) -> List<Interceptor> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): List<Interceptor> =
        emptyList()
}
