package com.ixvaza.help.hub.di

import java.util.Collections
import org.koin.core.module.Module as DiModule

object HelpModuleProvider {
    fun getModules(): List<DiModule> = Collections.singletonList( stubHelpModule)
}
