/*
 * Koin module for the interceptor list, filled in by NetworkModuleConfigurer right after creation.
 */
package com.ixvaza.flipper.di

import org.koin.core.module.Module

val flipperNetworkModule: Module = Module(false).also(NetworkModuleConfigurer)
