package com.ixvaza.onboarding.otp.di

import o.ModuleRegistry

object OTPModuleProvider {

    fun init() {
        ModuleRegistry.get().load(listOf(navigationModule), false)
    }

}
