/*
 * Exposes the authentication service's Koin module list and its Gson adapter appliers through one
 * object, so callers can register both.
 */
package com.ixvaza.onboarding.authentication.service.implementation.di

import com.ixvaza.onboarding.authentication.service.implementation.api.AuthServiceGsonAdapterDeclarations
import java.util.Collections
import org.koin.core.module.Module
import o.TypedValue2

object AuthenticationServiceModuleProvider {

    /**
     * Returns an immutable one-element list, so callers cannot add modules to it.
     */
    fun getModules(): List<Module> = Collections.singletonList(serviceModule)

    fun getGsonAdapterAppliers(): List<TypedValue2> =
        AuthServiceGsonAdapterDeclarations.adapters
}
