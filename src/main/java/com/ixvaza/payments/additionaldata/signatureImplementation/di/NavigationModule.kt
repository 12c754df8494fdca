/*
 * Builds a Koin module that binds SignatureNavigation to ToSignatureNavigation in the root scope.
 * The definition is created by hand, wrapped in a FactoryInstanceFactory and registered with the
 * module.
 */
package com.ixvaza.payments.additionaldata.signatureImplementation.di

import com.ixvaza.payments.additionaldata.signatureImplementation.navigation.ToSignatureNavigation
import com.ixvaza.payments.additionaldata.signaturePublic.SignatureNavigation
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.instance.FactoryInstanceFactory
import support.RootScopeQualifier as ScopeRegistry
import support.register

val navigationModule: Module = Module(false).apply {

    // a new SignatureNavigation on every request
    val definition = BeanDefinition<SignatureNavigation>(
        ScopeRegistry.Companion.rootScopeQualifier(),
        SignatureNavigation::class,
        null,
        { _ -> ToSignatureNavigation() },
        Kind.Factory,
        emptyList()
    )
    // The null qualifier and empty secondary-type list mean this definition resolves only as an
    // unqualified SignatureNavigation.
    val instanceFactory = FactoryInstanceFactory(definition)
    register(instanceFactory)
    KoinDefinition(this, instanceFactory)
}
