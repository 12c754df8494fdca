package com.ixvaza.featureSocialTip.di

import com.ixvaza.featureSocialTip.service.SocialTipService
import o.BeanDefinition
import o.DefinitionBinding
import o.FactoryInstanceFactory
import o.Kind
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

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
    DefinitionBinding(this, instanceFactory)
}
