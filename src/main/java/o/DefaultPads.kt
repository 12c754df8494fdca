/*
 * Builds one Koin module when the object is first used, holding three factory definitions for
 * CoroutineScope in the root scope. One is qualified "defaultScope" and one is unqualified, both
 * on Dispatchers.Default; the third is qualified "mainScope" and runs on Dispatchers.Main. Each
 * definition is wrapped in a FactoryInstanceFactory and registered on the module, and pad hands
 * that same module out. Because the kind is Factory, every resolution creates a new
 * CoroutineScope.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.core.module.Module
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import support.register
import support.RootScopeQualifier as ScopeTable
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.qualifier.StringQualifier

object DefaultPads {
    private val defaultPad = Module(false)
    init {
        val defaultScopeFactory = FactoryInstanceFactory(BeanDefinition(
            ScopeTable.rootKey(),
            CoroutineScope::class,
            StringQualifier("defaultScope"),
            { childKey ->
                CoroutineScope(Dispatchers.Default)
            },
            Kind.Factory,
            emptyList()
        ))
        defaultPad.register(defaultScopeFactory)
        KoinDefinition(
            defaultPad,
            defaultScopeFactory
        )
        // Without a qualifier, this is what a plain request for CoroutineScope resolves to.
        val unnamedScopeFactory = FactoryInstanceFactory(BeanDefinition(
            ScopeTable.rootKey(),
            CoroutineScope::class,
            null,
            { childKey ->
                CoroutineScope(Dispatchers.Default)
            },
            Kind.Factory,
            emptyList()
        ))
        defaultPad.register(unnamedScopeFactory)
        KoinDefinition(
            defaultPad,
            unnamedScopeFactory
        )
        val mainScopeFactory = FactoryInstanceFactory(BeanDefinition(
            ScopeTable.rootKey(),
            CoroutineScope::class,
            StringQualifier("mainScope"),
            { childKey ->
                CoroutineScope(Dispatchers.Main)
            },
            Kind.Factory,
            emptyList()
        ))
        defaultPad.register(mainScopeFactory)
        KoinDefinition(
            defaultPad,
            mainScopeFactory
        )
    }

    /**
     * Always returns the one module, already filled, because the init block runs before any call.
     */
    fun pad() : Module {
        return defaultPad
    }

}
