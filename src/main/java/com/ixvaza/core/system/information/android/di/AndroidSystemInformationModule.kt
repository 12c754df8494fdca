/*
 * Builds a Koin module that binds one shared SystemInformation, made from the build values passed
 * in plus the package name and context taken from the Android context.
 */
package com.ixvaza.core.system.information.android.di

import com.ixvaza.core.system.information.android.AndroidSystemInformation
import com.ixvaza.core.system.informationPublic.SystemInformation
import org.koin.core.module.Module
import org.koin.android.ext.koin.androidContext

object AndroidSystemInformationModule {

    fun module(
        versionName: String,
        versionCode: Int,
        platform: String,
        isDebug: Boolean
    ) = Module(false).apply {
        single<SystemInformation> {
            // environment comes from get(), so an Environment binding must be registered in the
            // same Koin graph before SystemInformation is first resolved; isDexguarded is just the
            // inverse of isDebug, so every non-debug build reports true.
            AndroidSystemInformation(
                versionName = versionName,
                versionCode = versionCode,
                applicationId = androidContext().packageName,
                isDexguarded = !isDebug,
                environment = get(),
                context = androidContext()
            )
        }
    }

}
