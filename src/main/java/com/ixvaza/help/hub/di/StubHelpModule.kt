/*
 * Builds a Koin module that resolves HelpNavigation to a new HelpStub on every request. A factory
 * lambda becomes a BeanDefinition in the root scope with no qualifier. That definition is wrapped
 * in a FactoryInstanceFactory, registered on the module, and paired with it in a KoinDefinition.
 */
package com.ixvaza.help.hub.di

import com.ixvaza.help.hub.HelpNavigation
import com.ixvaza.help.hub.HelpStub
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.BeanDefinition
import support.AnyInstanceFactory as InstanceProvider
import org.koin.core.definition.KoinDefinition
import support.RootScopeQualifier as Scopes
import support.register

/**
 * Module(false) leaves the module's definitions out of eager creation at start.
 */
val stubHelpModule: Module = Module(false).also { pad ->
    val factory = { r: Scope, cls: ParametersHolder -> HelpStub() as HelpNavigation }
    val instance = FactoryInstanceFactory(
        BeanDefinition(
            Scopes.rootQualifier,
            HelpNavigation::class,
            null,
            factory,
            Kind.Factory,
            emptyList()
        )
    ) as InstanceProvider
    pad.register(instance)
    // also returns pad itself, whatever this last expression produces.
    KoinDefinition(pad, instance)
}
