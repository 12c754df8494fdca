/*
 * Holds a Koin module with a factory binding for MovementDetailsNavigation whose definition always
 * throws a RuntimeException saying the feature needs digital-wallet apps, so any resolution fails.
 */
package o

import com.ixvaza.feature.movementDetailsPublic.MovementDetailsNavigation
import org.koin.core.module.Module
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.BeanDefinition
import support.RootScopeQualifier as Scopes
import support.register

object ReaderDetailProvider {
    private val pad: Module = Module(false)

    init {
        // As a factory, the definition runs on every resolution, so every lookup throws, not only
        // the first.
        val provider = FactoryInstanceFactory<MovementDetailsNavigation>(
            BeanDefinition(
                Scopes.defaultQualifier(),
                MovementDetailsNavigation::class,
                null,
                { _ ->
                    throw RuntimeException("Esta feature solo esta disponible en apps con digitalWallet, de ser nece" +
                            "sario usarse fuera, se deberá crear una forma de navegar correspondiente en classicMpos")
                },
                Kind.Factory,
                emptyList()
            )
        )
        pad.register(provider)
        // The resulting binding is not kept
        KoinDefinition(pad, provider)
    }

    /**
     * Wrapping in one list then flattening yields a list holding just this module.
     */
    fun pads() = listOf(listOf(pad)).flatten()

    /**
     * Flattening an empty list always returns an empty list.
     */
    fun typedValues() = emptyList<List<TypedValue2>>().flatten()
}
