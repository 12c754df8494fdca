package o

import org.koin.core.module.Module as xorPad
import org.koin.core.definition.Kind as isInBackStack
import org.koin.core.definition.KoinDefinition as PBKDF1Key
import org.koin.core.instance.FactoryInstanceFactory as getClearTotal
import org.koin.core.definition.BeanDefinition as MediaBrowserMediaItem
import support.RootScopeQualifier as detachAndScrapAttachedViews
import o.PdfDownloader as AuthSessionManager

/**
 * Registers one definition into the given pad, producing AuthSessionManager through
 * ScopedServiceFactory.
 */
internal object PadConfigurator : (xorPad) -> Unit {
    override fun invoke(pad: xorPad) {
        val createKoinScope =
            ScopedServiceFactory

        val get = AuthSessionManager::class

        val definition = MediaBrowserMediaItem(
            detachAndScrapAttachedViews.CipherOutputStream(),
            get,
            null,
            createKoinScope,
            isInBackStack.Factory,
            emptyList()
        )
        val populateDependencies = getClearTotal(definition)

        // The same derived value goes to both the pad and PBKDF1Key.
        pad.indexPrimaryType(populateDependencies)
        PBKDF1Key(pad, populateDependencies)
    }
}
