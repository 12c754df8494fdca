/*
 * Wraps clockModule in a one-element list of Koin modules.
 */
package com.ixvaza.others.dates.di

import org.koin.core.module.Module

object ClockModuleProvider {
    fun getModules(): List<Module> = listOf(clockModule)
}
