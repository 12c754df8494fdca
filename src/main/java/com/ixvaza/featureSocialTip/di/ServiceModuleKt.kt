/*
 * Declares the Koin module that provides SocialTipService. A factory BeanDefinition in the root
 * scope, with no qualifier and no secondary types, uses ServiceFactory as its definition, so every
 * request runs ServiceFactory.invoke and gets a fresh instance.
 */
package com.ixvaza.featureSocialTip.di

import com.ixvaza.featureSocialTip.service.SocialTipService
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import support.RootScopeQualifier as ScopeRegistry
import support.registerFactory

val serviceModule = Module(false).apply {
    val socialTipService = ServiceFactory
    val beanDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        SocialTipService::class,
        null,
        socialTipService,
        Kind.Factory,
        emptyList()
    )
    val instanceFactory = FactoryInstanceFactory(beanDefinition)
    registerFactory(instanceFactory)
    KoinDefinition(this, instanceFactory)
}
