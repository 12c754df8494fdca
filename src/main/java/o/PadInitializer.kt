package o

import org.koin.core.module.Module as DiModule
import org.koin.core.definition.Kind as DefinitionKind
import org.koin.core.definition.BeanDefinition as DependencyDefinition
import org.koin.core.instance.FactoryInstanceFactory as FactoryInstanceProvider
import org.koin.core.definition.KoinDefinition as ModuleEntry
import support.RootScopeQualifier as ScopeStore
import support.registerProvider

internal object PadInitializer : (DiModule) -> Unit {
    override fun invoke(pad: DiModule) {
        configure(pad)
    }

    // Registers a factory definition that builds the PDF file repository
    fun configure(pad: DiModule) {
        // Root qualifier, no name and no extra types; Factory kind builds a new repository on
        // every resolution.
        val definition = DependencyDefinition(
            ScopeStore.rootQualifier(), PdfFileRepository::class, null, RepositoryFactory,
            DefinitionKind.Factory, emptyList()
        )
        val provider = FactoryInstanceProvider(definition)
        pad.registerProvider(provider)
        ModuleEntry(pad, provider)
    }
}
