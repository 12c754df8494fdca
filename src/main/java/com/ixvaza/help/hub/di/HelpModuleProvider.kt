/*
 * Supplies the help Koin modules as a one-element immutable list.
 */
package com.ixvaza.help.hub.di

import java.util.Collections
import org.koin.core.module.Module

object HelpModuleProvider {
    fun getModules(): List<Module> = Collections.singletonList( stubHelpModule)
}
