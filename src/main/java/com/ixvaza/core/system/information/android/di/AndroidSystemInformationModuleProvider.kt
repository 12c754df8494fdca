/*
 * Wraps the system-information module in a list, forwarding all four arguments unchanged, so
 * callers can add it to their Koin module list directly.
 */
package com.ixvaza.core.system.information.android.di

import org.koin.core.module.Module

object AndroidSystemInformationModuleProvider {

    fun getModules(
        versionName: String,
        versionCode: Int,
        platform: String,
        isDebug: Boolean
    ): List<Module> {
        // The returned list always holds exactly one module.
        return listOf(
            AndroidSystemInformationModule.module(
                versionName = versionName,
                versionCode = versionCode,
                platform = platform,
                isDebug = isDebug
            )
        )
    }

}
