package com.ixvaza.onboarding.otp.di

import org.koin.core.context.GlobalContext as ModuleRegistry

object OTPModuleProvider {

    fun init() {
        ModuleRegistry.get().loadModules(listOf(navigationModule), false)
    }

}
