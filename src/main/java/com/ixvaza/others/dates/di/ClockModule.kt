package com.ixvaza.others.dates.di

import org.koin.core.module.Module

// Builds the module and fills it with the clock definitions.
val clockModule: Module = Module(false).also { ClockModuleDeclaration.instance.invoke(it) }
