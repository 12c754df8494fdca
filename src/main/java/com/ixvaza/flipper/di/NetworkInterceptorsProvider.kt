package com.ixvaza.flipper.di

import okhttp3.Interceptor
import shared.ParametersHolder
import shared.Scope

internal object NetworkInterceptorsProvider : (Scope, ParametersHolder) -> List<Interceptor> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): List<Interceptor> =
        emptyList()
}
