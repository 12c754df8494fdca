/*
 * Loads this feature's five Koin modules into the global Koin context in one call.
 */
package com.ixvaza.terms_and_conditions.di

import org.koin.core.context.GlobalContext

object TermsAndConditionsModuleProvider {

    fun init() {
        // GlobalContext.get() needs Koin to have been started already, so init must run after
        // application startup has created the global context.
        GlobalContext.get().loadModules(
            listOf(
                navigationModule,
                repositoryModule,
                serviceModule,
                viewModelModule,
                gsonAdapterApplierModule
            ),
            false
        )
    }
}
