package com.ixvaza.help.hub.di

import com.ixvaza.help.hub.HelpNavigation
import com.ixvaza.help.hub.HelpStub
import shared.DefinitionKind
import shared.DefinitionParameters
import shared.DiModule
import shared.DiScope
import shared.FactoryInstanceProvider
import shared.InstanceDefinition
import shared.InstanceProvider
import shared.ModuleDefinition
import shared.Scopes

val stubHelpModule: DiModule = DiModule(false).also { pad ->
    val factory = { r: DiScope, cls: DefinitionParameters -> HelpStub() as HelpNavigation }
    val instance = FactoryInstanceProvider(
        InstanceDefinition(
            Scopes.rootQualifier,
            HelpNavigation::class,
            null,
            factory,
            DefinitionKind.Factory,
            emptyList()
        )
    ) as InstanceProvider
    pad.register(instance)
    ModuleDefinition(pad, instance)
}
