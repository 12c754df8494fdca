/*
 * Adds navigationModule to the already-started global Koin context, with definition overriding
 * disallowed.
 */
package com.ixvaza.onboarding.otp.di

import org.koin.core.context.GlobalContext

object OTPModuleProvider {

    fun init() {
        GlobalContext.get().loadModules(listOf(navigationModule), false)
    }

}
