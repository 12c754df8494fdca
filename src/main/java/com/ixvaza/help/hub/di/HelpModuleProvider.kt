package com.ixvaza.help.hub.di

import java.util.Collections
import shared.DiModule

object HelpModuleProvider {
    fun getModules(): List<DiModule> = Collections.singletonList( stubHelpModule)
}
