/*
 * Each read of modules builds a new list holding repositoryModule.
 */
package com.ixvaza.features.utils.permissions.di

object PermissionModuleProvider {
    val modules get() = listOf(repositoryModule)
}
