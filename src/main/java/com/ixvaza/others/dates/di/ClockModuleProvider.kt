package com.ixvaza.others.dates.di

import org.koin.core.module.Module as xorPad

object ClockModuleProvider {
    fun getModules(): List<xorPad> = listOf(clockModule)
}
