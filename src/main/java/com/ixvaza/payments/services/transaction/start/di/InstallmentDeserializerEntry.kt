/*
 * Pairs a new InstallmentDeserializer with the reflected type of InstallmentDto in a TypedValue2.
 * It ignores the Koin scope and parameters, so every invocation builds a fresh deserializer.
 * GsonAdapterApplierModuleSetup registers this object through gsonAdapterApplier.
 */
package com.ixvaza.payments.services.transaction.start.di

import com.ixvaza.payments.services.transaction.start.api.gsonadapter.InstallmentsGsonAdapterDeclarations
import com.ixvaza.payments.services.transaction.start.model.dto.InstallmentDto
import com.google.gson.JsonDeserializer
import com.google.gson.reflect.TypeToken
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import o.TypedValue2

object InstallmentDeserializerEntry: Function2<Scope, ParametersHolder, TypedValue2> {
    override fun invoke(
        context: Scope,
        parameters: ParametersHolder
    ): TypedValue2 {
        val instance = InstallmentsGsonAdapterDeclarations.InstallmentDeserializer() as JsonDeserializer<InstallmentDto>
        // The anonymous TypeToken subclass makes InstallmentDto's type available at runtime
        // through .type.
        val facilities = (c@ object : TypeToken<InstallmentDto?>() {}.type)
        return TypedValue2(facilities, instance)
    }
}
