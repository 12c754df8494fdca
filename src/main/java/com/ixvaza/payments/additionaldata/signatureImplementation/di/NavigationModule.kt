package com.ixvaza.payments.additionaldata.signatureImplementation.di

import com.ixvaza.payments.additionaldata.signatureImplementation.navigation.ToSignatureNavigation
import com.ixvaza.payments.additionaldata.signaturePublic.SignatureNavigation
import lib.BeanDefinition
import lib.DefinitionBinding
import lib.DefinitionKind
import lib.DiModule
import lib.NewInstanceFactory
import lib.ScopeRegistry

val navigationModule: DiModule = DiModule(false).apply {

    // a new SignatureNavigation on every request
    val definition = BeanDefinition<SignatureNavigation>(
        ScopeRegistry.Companion.rootScopeQualifier(),
        SignatureNavigation::class,
        null,
        { _, _ -> ToSignatureNavigation() },
        DefinitionKind.Factory,
        emptyList()
    )
    val instanceFactory = NewInstanceFactory(definition)
    register(instanceFactory)
    DefinitionBinding(this, instanceFactory)
}
