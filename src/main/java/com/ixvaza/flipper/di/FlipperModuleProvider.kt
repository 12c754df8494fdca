/*
 * Lists the initializer and network Koin modules, building a new list on each read.
 */
package com.ixvaza.flipper.di

import java.util.Arrays
import org.koin.core.module.Module

object FlipperModuleProvider {
    val modules get() =
    Arrays.asList<Module>(flipperModule,flipperNetworkModule)
}
