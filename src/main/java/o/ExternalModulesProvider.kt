package o

import com.ixvaza.cryptography.di.CryptographyKoinModuleProvider
import org.koin.core.module.Module

/**
 * Modules of the app's own services that no feature provider loads: secure storage and the auth
 * session.
 */
object ExternalModulesProvider {
    val externalModule: List<Module>
        get() = listOf(CryptographyKoinModuleProvider.create(), authSessionModule)
}
