package com.ixvaza.core.analytics.wiring

import com.ixvaza.core.analytics.analytics_public.AnalyticsInitializer
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Declarations of [initializingAnalyticsModule], in the form of [AnalyticsModuleInitializer]: the list of analytics
 * initializers under the list's name (the Firebase module's initializer, registered under its own name) and the
 * unqualified initializer that starts every initializer of that list ([AnalyticsModuleLambda5], which reads the list
 * under the same name).
 */
internal class InitializingAnalyticsModuleLambda private constructor() : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory<List<AnalyticsInitializer>>(named(listName())) {
            listOf(get<AnalyticsInitializer>(named(firebaseInitializerName())))
        }
        module.factory<AnalyticsInitializer> { parameters ->
            AnalyticsModuleLambda5.createInitializer(this, parameters)
        }
    }

    // The list's name and the name of the Firebase module's initializer are hidden strings,
    // which are not decoded: building the module throws.
    private fun listName(): String = throw UnsupportedOperationException("hidden string: not decoded")

    private fun firebaseInitializerName(): String = throw UnsupportedOperationException("hidden string: not decoded")

    companion object {
        @JvmField
        val instance = InitializingAnalyticsModuleLambda()
    }
}
