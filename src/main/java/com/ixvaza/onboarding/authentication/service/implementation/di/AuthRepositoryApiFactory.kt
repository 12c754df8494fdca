/*
 * Koin factory function that builds an AuthRepositoryApi around a Lazy, so the
 * AuthenticatorServiceGenerator is fetched from the scope only when the API first reads it, not
 * when the factory runs.
 */
package com.ixvaza.onboarding.authentication.service.implementation.di

import com.telvavel.ixvaza.core.AuthenticatorServiceGenerator
import com.ixvaza.onboarding.authentication.service.implementation.repository.AuthRepositoryApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthRepositoryApiFactory : Function2<Scope, ParametersHolder, AuthRepositoryApi> {

  override fun invoke(p1: Scope, p2: ParametersHolder): AuthRepositoryApi {
    val lazy: Lazy<AuthenticatorServiceGenerator> = lazy { p1.get(AuthenticatorServiceGenerator::class, null, null) }
    return AuthRepositoryApi(lazy)
  }
}
