/*
 * Pairs the captured GwAddress type with a new GwAddressSerializer as a Koin definition lambda,
 * the counterpart of GwAddressDeserializerDefinition.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.api.gsonAdapter.GwAddressGsonAdapterDeclarations
import java.lang.reflect.Type
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GwAddressSerializerDefinition : Function2<Scope, ParametersHolder, GsonAdapterApplier> {

    /**
     * Scope and parameters go unused, and a new serializer is created on every invocation.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GsonAdapterApplier {
        val serializer = GwAddressGsonAdapterDeclarations.GwAddressSerializer()
        val type: Type = GwAddressSerializerTypeToken().type
        return GsonAdapterApplier(type, serializer)
    }
}
