/*
 * Fills a Koin module with one root-qualified factory definition for PdfFileRepository. The
 * definition is built by RepositoryFactory, wrapped in a provider and registered on the module.
 */
package o

import org.koin.core.module.Module
import org.koin.core.definition.Kind
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.KoinDefinition
import support.RootScopeQualifier as ScopeStore
import support.registerProvider

internal object PadInitializer : (Module) -> Unit {
    override fun invoke(pad: Module) {
        configure(pad)
    }

    // Registers a factory definition that builds the PDF file repository
    fun configure(pad: Module) {
        val definition = BeanDefinition(
            ScopeStore.rootQualifier(), PdfFileRepository::class, null, RepositoryFactory,
            Kind.Factory, emptyList()
        )
        // Kind.Factory means each resolution builds a new repository instead of reusing one.
        val provider = FactoryInstanceFactory(definition)
        pad.registerProvider(provider)
        KoinDefinition(pad, provider)
    }
}
