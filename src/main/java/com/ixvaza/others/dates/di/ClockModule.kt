package com.ixvaza.others.dates.di

import org.koin.core.module.Module as xorPad

// Builds the module and fills it with the clock definitions.
val clockModule: xorPad = xorPad(false).also { ClockModuleDeclaration.instance.invoke(it) }
