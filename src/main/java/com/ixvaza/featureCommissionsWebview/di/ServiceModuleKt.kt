/*
 * Holds the Koin module carrying the CommissionsService singleton that ServiceModuleInitializer
 * registers.
 */
package com.ixvaza.featureCommissionsWebview.di

import org.koin.core.module.Module

val serviceModule: Module = Module(false).apply {
    ServiceModuleInitializer(this)
}
