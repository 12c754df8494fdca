/*
 * Registers a GsonAdapterApplier factory in a Koin module under a string qualifier and the root
 * scope. It then returns the definition bound to that same type key, so the applier can be
 * resolved by its type and qualifier.
 */
package com.ixvaza.cps.utils.koin

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import support.DefinitionBindings as DefinitionBinding
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import support.EmptyValues
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.qualifier.StringQualifier
import support.RootScopeQualifier as ScopeNames
import support.ClassReferences as TypeKeys
import support.addFactory

fun Module.gsonAdapterApplier(
        qualifier: String,
        definition: Scope.(ParametersHolder) -> GsonAdapterApplier
): KoinDefinition<out GsonAdapterApplier> {
    // Kind.Factory with FactoryInstanceFactory means the definition lambda runs on every
    // resolution, so each lookup gets a new applier.
    val provider = FactoryInstanceFactory(
            BeanDefinition(
                    ScopeNames.REGISTRY.rootQualifier(),
                    TypeKeys.typeKey(GsonAdapterApplier::class.java),
                    StringQualifier(qualifier),
                    definition,
                    Kind.Factory,
                    EmptyValues.EMPTY_LIST as List<Nothing>
            )
    )
    addFactory(provider)
    // The returned definition carries the same GsonAdapterApplier type key given to the
    // BeanDefinition.
    return DefinitionBinding.wrap(
            KoinDefinition(this, provider),
            TypeKeys.typeKey(GsonAdapterApplier::class.java)
    )
}
