package com.ixvaza.core.analytics.wiring

import com.ixvaza.core.analytics.analytics_public.AnalyticsUserPropertySetter
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Declarations of [userPropertyAnalyticsModule], in the form of [AnalyticsModuleInitializer]: the list of user property
 * setters under the list's name ([AnalyticsModuleKt42]) and the unqualified setter that hands each property to every
 * setter of that list ([AnalyticsModuleKt44], which reads the list under the same name).
 */
internal class UserPropertyAnalyticsModuleLambda private constructor() : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory<List<AnalyticsUserPropertySetter>>(named(listName())) { parameters ->
            AnalyticsModuleKt42.INSTANCE.createUserPropertySetters(this, parameters)
        }
        module.factory<AnalyticsUserPropertySetter> { parameters ->
            AnalyticsModuleKt44.INSTANCE.createUserPropertySetter(this, parameters)
        }
    }

    // The list's name is one of the hidden strings (the one AnalyticsModuleKt44 reads), which is not
    // decoded: building the module throws.
    private fun listName(): String = throw UnsupportedOperationException("hidden string: not decoded")

    companion object {
        @JvmField
        val instance = UserPropertyAnalyticsModuleLambda()
    }
}
