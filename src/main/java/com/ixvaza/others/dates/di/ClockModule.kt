package com.ixvaza.others.dates.di

import o.xorPad

// Builds the module and fills it with the clock definitions.
val clockModule: xorPad = xorPad(false).also { ClockModuleDeclaration.instance.invoke(it) }
