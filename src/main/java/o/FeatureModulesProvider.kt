package o

import org.koin.core.module.Module

/**
 * Modules of the screens that no feature provider loads: their models and the e-invoicing login.
 */
object FeatureModulesProvider {
    val externalModule: List<Module>
        get() = listOf(factoryModule, billLoginModule)
}
