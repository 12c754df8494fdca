/*
 * Registers one factory definition for PdfDownloader in the given Koin module, under the root
 * scope qualifier, with ScopedServiceFactory as the code that builds each instance. Because the
 * kind is Factory, every resolution yields a new instance rather than a shared one.
 */
package o

import org.koin.core.module.Module
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.BeanDefinition
import support.RootScopeQualifier as detachAndScrapAttachedViews
import o.PdfDownloader as AuthSessionManager

internal object PadConfigurator : (Module) -> Unit {
    override fun invoke(pad: Module) {
        val createKoinScope =
            ScopedServiceFactory

        val get = AuthSessionManager::class

        // No qualifier and an empty secondary-type list are passed, so the definition is found by
        // its primary class alone.
        val definition = BeanDefinition(
            detachAndScrapAttachedViews.CipherOutputStream(),
            get,
            null,
            createKoinScope,
            Kind.Factory,
            emptyList()
        )
        // This instance factory creates a fresh object on each request, matching Kind.Factory.
        val populateDependencies = FactoryInstanceFactory(definition)

        // The same derived value goes to both the pad and KoinDefinition.
        pad.indexPrimaryType(populateDependencies)
        KoinDefinition(pad, populateDependencies)
    }
}
