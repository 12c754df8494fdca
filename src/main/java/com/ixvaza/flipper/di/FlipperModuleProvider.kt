package com.ixvaza.flipper.di

import java.util.Arrays
import shared.Module

object FlipperModuleProvider {
    val modules get() =
    Arrays.asList<Module>(flipperModule,flipperNetworkModule)
}
