package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.core.module.Module as DependencyModule
import org.koin.core.definition.Kind as DefinitionKind
import org.koin.core.definition.KoinDefinition as PBKDF1Key
import support.register
import support.RootScopeQualifier as ScopeTable
import org.koin.core.definition.BeanDefinition as MediaBrowserMediaItem
import org.koin.core.instance.FactoryInstanceFactory as DefinitionFactory
import org.koin.core.qualifier.StringQualifier as NamedScopeKey

object DefaultPads {
    private val defaultPad = DependencyModule(false)
    /**
     * Registers three CoroutineScope factories on the root key: named defaultScope, unnamed, and
     * named mainScope.
     */
    init {
        val defaultScopeFactory = DefinitionFactory(MediaBrowserMediaItem(
            ScopeTable.rootKey(),
            CoroutineScope::class,
            NamedScopeKey("defaultScope"),
            { childKey ->
                CoroutineScope(Dispatchers.Default)
            },
            DefinitionKind.Factory,
            emptyList()
        ))
        defaultPad.register(defaultScopeFactory)
        PBKDF1Key(
            defaultPad,
            defaultScopeFactory
        )
        // Null name lets an unnamed CoroutineScope lookup resolve to a Default-dispatcher scope.
        val unnamedScopeFactory = DefinitionFactory(MediaBrowserMediaItem(
            ScopeTable.rootKey(),
            CoroutineScope::class,
            null,
            { childKey ->
                CoroutineScope(Dispatchers.Default)
            },
            DefinitionKind.Factory,
            emptyList()
        ))
        defaultPad.register(unnamedScopeFactory)
        PBKDF1Key(
            defaultPad,
            unnamedScopeFactory
        )
        val mainScopeFactory = DefinitionFactory(MediaBrowserMediaItem(
            ScopeTable.rootKey(),
            CoroutineScope::class,
            NamedScopeKey("mainScope"),
            { childKey ->
                CoroutineScope(Dispatchers.Main)
            },
            DefinitionKind.Factory,
            emptyList()
        ))
        defaultPad.register(mainScopeFactory)
        PBKDF1Key(
            defaultPad,
            mainScopeFactory
        )
    }

    /**
     * Always the same module instance, filled once when this object is first used.
     */
    fun pad() : DependencyModule {
        return defaultPad
    }

}
