/*
 * Application entry point: attachBaseContext installs the base-context hooks, and onCreate then
 * starts the Koin container before AbstractApp initializes, so AbstractApp can rely on the started
 * container.
 */
package com.ixvaza

import android.app.Application
import android.content.Context

import com.ixvaza.model.AbstractApp

import support.BaseContextHooks

class MposApplication : Application() {
    private val abstractApp = AbstractApp()
    override fun onCreate() {
        super.onCreate()
        KoinInitializer.init(this)
        abstractApp.init(this)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        BaseContextHooks.install(this)
    }
}
