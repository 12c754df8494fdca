/*
 * Pairs the captured GwAddress type with a new GwAddressDeserializer, in the Scope-and-parameters
 * shape Koin uses for a definition lambda.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.api.gsonAdapter.GwAddressGsonAdapterDeclarations
import java.lang.reflect.Type
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GwAddressDeserializerDefinition : Function2<Scope, ParametersHolder, GsonAdapterApplier> {

    /**
     * Neither the scope nor the parameters are read, and each call creates a new deserializer
     * instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GsonAdapterApplier {
        val deserializer = GwAddressGsonAdapterDeclarations.GwAddressDeserializer()
        val type: Type = GwAddressDeserializerTypeToken().type
        return GsonAdapterApplier(type, deserializer)
    }
}
