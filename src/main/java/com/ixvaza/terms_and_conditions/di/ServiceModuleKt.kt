/*
 * Holds the Koin module for the terms-and-conditions service, which ServiceModuleDefinition fills
 * as soon as the module is created.
 */
package com.ixvaza.terms_and_conditions.di

import org.koin.core.module.Module

val serviceModule: Module = Module(false).also(ServiceModuleDefinition)
