/*
 * Pairs a new TransactionInfoDto deserializer with that class's reflected type in a TypedValue2.
 * It reads neither the Koin scope nor the parameters. GsonAdapterApplierModuleSetup registers it
 * first among its six entries, through gsonAdapterApplier.
 */
package com.ixvaza.payments.services.transaction.start.di

import com.ixvaza.payments.services.transaction.start.api.gsonadapter.TransactionInfoGsonAdapterDeclarations
import com.ixvaza.payments.services.transaction.start.model.dto.TransactionInfoDto
import com.google.gson.JsonDeserializer
import com.google.gson.reflect.TypeToken
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import o.TypedValue2

object TransactionInfoAdapterEntry: Function2<Scope, ParametersHolder, TypedValue2> {
    override fun invoke(
        context: Scope,
        parameters: ParametersHolder
    ): TypedValue2 {
        val instance = TransactionInfoGsonAdapterDeclarations.TransactionInfoDeserializer() as JsonDeserializer<TransactionInfoDto>
        // The anonymous TypeToken subclass keeps TransactionInfoDto as a runtime type argument,
        // and .type returns it.
        val facilities = (c@ object : TypeToken<TransactionInfoDto?>() {}.type)
        return TypedValue2(facilities, instance)
    }
}
