package com.ixvaza.flipper.di

import shared.Module

val flipperModule: Module = Module(false).also(FlipperModuleConfigurer)
