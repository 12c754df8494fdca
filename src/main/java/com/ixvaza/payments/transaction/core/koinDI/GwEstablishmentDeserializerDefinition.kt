/*
 * Koin definition lambda that pairs the captured GwEstablishment type with a new
 * GwEstablishmentDeserializer taken from GwEstablishmentGsonAdapterDeclarations.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.api.gsonAdapter.GwEstablishmentGsonAdapterDeclarations
import java.lang.reflect.Type
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GwEstablishmentDeserializerDefinition :
    Function2<Scope, ParametersHolder, GsonAdapterApplier> {

    /**
     * The arguments are unused, and each call constructs a new deserializer rather than sharing
     * one.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GsonAdapterApplier {
        val deserializer = GwEstablishmentGsonAdapterDeclarations.GwEstablishmentDeserializer()
        val type: Type = GwEstablishmentDeserializerTypeToken().type
        return GsonAdapterApplier(type, deserializer)
    }
}
