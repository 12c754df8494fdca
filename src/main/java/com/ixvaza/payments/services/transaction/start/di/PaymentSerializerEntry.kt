/*
 * Pairs a new PaymentStartRequest serializer with that class's reflected type in a TypedValue2.
 * Neither the Koin scope nor the parameters are used. GsonAdapterApplierModuleSetup passes this
 * object to gsonAdapterApplier under a name decoded at runtime.
 */
package com.ixvaza.payments.services.transaction.start.di

import com.ixvaza.payments.services.transaction.start.api.gsonadapter.TransactionRequestGsonAdapterDeclarations
import com.ixvaza.payments.services.transaction.start.model.PaymentStartRequest
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import o.TypedValue2

object PaymentSerializerEntry: Function2<Scope, ParametersHolder, TypedValue2> {
    override fun invoke(
        context: Scope,
        parameters: ParametersHolder
    ): TypedValue2 {
        val instance = TransactionRequestGsonAdapterDeclarations.PaymentStartRequestSerializer() as JsonSerializer<PaymentStartRequest>
        // The Type is taken from an anonymous TypeToken subclass, which keeps its type argument at
        // runtime.
        val facilities = (c@ object : TypeToken<PaymentStartRequest?>() {}.type)
        return TypedValue2(facilities, instance)
    }
}
