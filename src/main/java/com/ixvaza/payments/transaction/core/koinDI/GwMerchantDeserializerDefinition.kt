/*
 * Koin definition lambda that pairs the captured GwMerchant type with a new
 * GwMerchantDeserializer, while GwMerchantSerializerDefinition pairs the same type with the
 * serializer.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.api.gsonAdapter.GwMerchantGsonAdapterDeclarations
import java.lang.reflect.Type
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GwMerchantDeserializerDefinition : Function2<Scope, ParametersHolder, GsonAdapterApplier> {

    /**
     * Scope and parameters go unread, and each invocation builds a new deserializer.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GsonAdapterApplier {
        val deserializer = GwMerchantGsonAdapterDeclarations.GwMerchantDeserializer()
        val type: Type = GwMerchantDeserializerTypeToken().type
        return GsonAdapterApplier(type, deserializer)
    }
}
