package o

import com.ixvaza.feature.movementDetailsPublic.MovementDetailsNavigation
import org.koin.core.module.Module as DependencyModule
import org.koin.core.definition.Kind as DefinitionKind
import org.koin.core.definition.KoinDefinition as DefinitionBinding
import org.koin.core.instance.FactoryInstanceFactory as FactoryProvider
import org.koin.core.definition.BeanDefinition as InstanceDefinition
import support.RootScopeQualifier as Scopes
import support.register

object ReaderDetailProvider {
    private val pad: DependencyModule = DependencyModule(false)

    init {
        val provider = FactoryProvider<MovementDetailsNavigation>(
            InstanceDefinition(
                Scopes.defaultQualifier(),
                MovementDetailsNavigation::class,
                null,
                { _ ->
                    throw RuntimeException("Esta feature solo esta disponible en apps con digitalWallet, de ser nece" +
                            "sario usarse fuera, se deberá crear una forma de navegar correspondiente en classicMpos")
                },
                DefinitionKind.Factory,
                emptyList()
            )
        )
        // Registration happens once, when the object is first accessed, because it runs in the
        // init block.
        pad.register(provider)
        // The resulting binding is not kept
        DefinitionBinding(pad, provider)
    }

    fun pads() = listOf(listOf(pad)).flatten()

    /**
     * Always returns an empty list.
     */
    fun typedValues() = emptyList<List<TypedValue2>>().flatten()
}
