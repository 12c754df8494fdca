/*
 * Koin module for the initializer definition, filled in by FlipperModuleConfigurer right after
 * creation.
 */
package com.ixvaza.flipper.di

import org.koin.core.module.Module

val flipperModule: Module = Module(false).also(FlipperModuleConfigurer)
