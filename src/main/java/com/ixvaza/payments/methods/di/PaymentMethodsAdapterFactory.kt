/*
 * Koin factory that pairs PaymentMethods' full Type with its deserializer; the lambda ignores its
 * scope and parameters and creates a fresh deserializer and token on every call.
 */
package com.ixvaza.payments.methods.di

import com.ixvaza.payments.methods.api.gsonadapter.PaymentMethodsGsonAdapterDeclarations
import com.ixvaza.payments.methods.model.PaymentMethods
import com.google.gson.JsonDeserializer
import com.ixvaza.cps.utils.api.GsonAdapterApplier as eV
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val paymentMethodsAdapterFactory: (Scope, ParametersHolder) -> eV =
    { _, _ ->
        val deserializer: JsonDeserializer<PaymentMethods> =
            PaymentMethodsGsonAdapterDeclarations.PaymentMethodsDeserializer()
        eV(PaymentMethodsTypeToken().type, deserializer)
    }
