/*
 * Groups the feature's four Koin modules and its Gson deserializers for registration. Both getters
 * evaluate on every access: modules builds a new list each time, and deserializers is read from
 * SocialTipGsonAdapterDeclarations.
 */
package com.ixvaza.featureSocialTip.di

import com.ixvaza.featureSocialTip.api.network.SocialTipGsonAdapterDeclarations
import org.koin.core.module.Module
import o.TypedValue2

object SocialTipModuleProvider {
    val modules: List<Module>
        get() = listOf(
            navigationModule,
            repositoryModule,
            serviceModule,
            viewModelModule
        )

    val deserializers: List<TypedValue2>
        get() = SocialTipGsonAdapterDeclarations.deserializers
}
