/*
 * Bundles the repository and service Koin modules into one list for loading.
 */
package com.ixvaza.security.level.implementation.di

object SecurityLevelModuleProvider {
    fun getModules() = listOf(repositoryModule, serviceModule)
}
