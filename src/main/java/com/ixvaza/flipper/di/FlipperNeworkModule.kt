package com.ixvaza.flipper.di

import shared.Module

val flipperNetworkModule: Module = Module(false).also(NetworkModuleConfigurer)
