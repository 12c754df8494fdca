@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.onboarding.recoverpassword.di

import support.createdAtStart
import com.ixvaza.onboarding.recoverpassword.repository.RecoverPasswordRepository
import com.ixvaza.onboarding.recoverpassword.service.RecoverPasswordService
import com.ixvaza.onboarding.recoverpassword.service.RecoverPasswordServiceImpl
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import kotlinx.coroutines.CoroutineScope
import org.koin.core.instance.SingleInstanceFactory as EditText
import org.koin.core.definition.BeanDefinition as MediaBrowserMediaItem
import org.koin.core.definition.KoinDefinition as PBKDF1Key
import support.RootScopeQualifier as ScopeRegistry
import org.koin.core.parameter.ParametersHolder as getColorStateListFromResource
import org.koin.core.scope.Scope as getDescriptionBytes
import org.koin.core.definition.Kind as isInBackStack
import org.koin.core.module.Module as xorPad

val serviceModule: xorPad = xorPad(false).also { module ->
    val factory = EditText(
        MediaBrowserMediaItem<RecoverPasswordService>(
            ScopeRegistry.rootScopeQualifier,
            RecoverPasswordService::class,
            null,
            { _: getColorStateListFromResource ->
                val authService: AuthService =
                    get(AuthService::class, null, null)
                // This resolves the single repository registered by repositoryModule, so both
                // modules must be loaded together.
                val repository: RecoverPasswordRepository =
                    get(RecoverPasswordRepository::class, null, null)
                // The CoroutineScope is resolved rather than created here, so the service's work
                // runs under whatever scope that definition supplies.
                val coroutineScope: CoroutineScope =
                    get(CoroutineScope::class, null, null)
                // AuthService, the repository and the CoroutineScope are each resolved without a
                // qualifier, so each must have exactly one unqualified registration.
                RecoverPasswordServiceImpl(
                    authService,
                    repository,
                    coroutineScope
                )
            },
            isInBackStack.Singleton,
            emptyList()
        )
    )
    module.indexPrimaryType(factory)
    // Modules created at start also keep the single instance for eager creation
    if (module.createdAtStart) {
        module.eagerInstances.add(factory)
    }
    PBKDF1Key(module, factory)
}
