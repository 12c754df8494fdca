package com.ixvaza.others.dates.di

import o.xorPad

object ClockModuleProvider {
    fun getModules(): List<xorPad> = listOf(clockModule)
}
