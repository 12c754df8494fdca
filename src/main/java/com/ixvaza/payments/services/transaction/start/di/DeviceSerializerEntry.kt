package com.ixvaza.payments.services.transaction.start.di

import com.ixvaza.payments.services.transaction.start.api.gsonadapter.TransactionRequestGsonAdapterDeclarations
import com.ixvaza.payments.services.transaction.start.model.StartTransactionRequest
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import org.koin.core.scope.Scope as DefinitionContext
import org.koin.core.parameter.ParametersHolder as ParameterSet
import o.TypedValue2

object DeviceSerializerEntry: Function2<DefinitionContext, ParameterSet, TypedValue2> {
    override fun invoke(
        context: DefinitionContext,
        parameters: ParameterSet
    ): TypedValue2 {
        val instance = TransactionRequestGsonAdapterDeclarations.PaymentStartRequestDeviceSerializer() as JsonSerializer<StartTransactionRequest.Device>
        val facilities = (c@ object : TypeToken<StartTransactionRequest.Device?>() {}.type)
        return TypedValue2(facilities, instance)
    }

}
