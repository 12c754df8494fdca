/*
 * Koin factory function that answers requests for AuthRepository with an AuthRepositoryCache,
 * pulling its AuthRepositoryApi and Storage collaborators from the same scope without qualifiers.
 */
package com.ixvaza.onboarding.authentication.service.implementation.di

import com.ixvaza.onboarding.authentication.service.implementation.repository.AuthRepository
import com.ixvaza.onboarding.authentication.service.implementation.repository.AuthRepositoryApi
import com.ixvaza.onboarding.authentication.service.implementation.repository.AuthRepositoryCache
import com.ixvaza.storage.Storage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthRepositoryFactory : Function2<Scope, ParametersHolder, AuthRepository> {

  override fun invoke(p1: Scope, p2: ParametersHolder): AuthRepository {
    // Both lookups run before the constructor, so if either AuthRepositoryApi or Storage has no
    // definition in the scope, Koin throws and no cache is built.
    return AuthRepositoryCache(
      p1.get(AuthRepositoryApi::class, null, null),
      p1.get(Storage::class, null, null),
    )
  }
}
