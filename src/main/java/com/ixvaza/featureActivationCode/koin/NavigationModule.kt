/*
 * Binds the ActivationCodeNavigation interface to ToActivationCodeNavigation in a Koin module. A
 * creation lambda that ignores its scope and parameters is wrapped in a root-scope factory
 * BeanDefinition, then in an instance factory, which registerFactory attaches to the module under
 * construction.
 */
package com.ixvaza.featureActivationCode.koin

import com.ixvaza.featureActivationCode.navigation.ToActivationCodeNavigation
import com.ixvaza.featureActivationCodePublic.ActivationCodeNavigation
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.InstanceFactory
import support.RootScopeQualifier as ScopeDirectory
import support.registerFactory

val navigationModule: Module = Module(false).apply {
    // Definición factory de ActivationCodeNavigation en el scope raíz
    val definition: (Scope, ParametersHolder) -> ActivationCodeNavigation = { _, _ ->
        ToActivationCodeNavigation()
    }
    // The null qualifier and empty secondary-type list mean consumers can resolve this only by the
    // exact ActivationCodeNavigation type, never by name or as ToActivationCodeNavigation.
    val componentDefinition = BeanDefinition(
        ScopeDirectory.rootQualifier(),
        ActivationCodeNavigation::class,
        null,
        definition,
        Kind.Factory,
        emptyList()
    )
    // FactoryInstanceFactory builds a new ToActivationCodeNavigation on every resolve; nothing is cached.
    val instanceProvider: InstanceFactory<ActivationCodeNavigation> = FactoryInstanceFactory(componentDefinition)
    // This runs inside apply, so the module being built is the receiver.
    registerFactory(instanceProvider)
    KoinDefinition(this, instanceProvider)
}
