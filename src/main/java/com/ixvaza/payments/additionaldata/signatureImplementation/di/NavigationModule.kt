package com.ixvaza.payments.additionaldata.signatureImplementation.di

import com.ixvaza.payments.additionaldata.signatureImplementation.navigation.ToSignatureNavigation
import com.ixvaza.payments.additionaldata.signaturePublic.SignatureNavigation
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition as DefinitionBinding
import org.koin.core.definition.Kind as DefinitionKind
import org.koin.core.module.Module as DiModule
import org.koin.core.instance.FactoryInstanceFactory as NewInstanceFactory
import support.RootScopeQualifier as ScopeRegistry
import support.register

val navigationModule: DiModule = DiModule(false).apply {

    // a new SignatureNavigation on every request
    val definition = BeanDefinition<SignatureNavigation>(
        ScopeRegistry.Companion.rootScopeQualifier(),
        SignatureNavigation::class,
        null,
        { _ -> ToSignatureNavigation() },
        DefinitionKind.Factory,
        emptyList()
    )
    val instanceFactory = NewInstanceFactory(definition)
    register(instanceFactory)
    DefinitionBinding(this, instanceFactory)
}
