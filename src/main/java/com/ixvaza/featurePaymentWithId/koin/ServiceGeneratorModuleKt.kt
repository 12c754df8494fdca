/*
 * Builds the Gson adapter list that PaymentWitIdModulesProvider exposes as deserializers, pairing
 * a target type with its custom deserializer.
 */
@file:JvmName("ServiceGeneratorModuleKt")

package com.ixvaza.featurePaymentWithId.koin

import com.ixvaza.featurePaymentWithId.api.deserializer.PaymentWithIdOPTDeserializer
import com.ixvaza.featurePaymentWithId.api.model.PaymentWithIdOTP
import com.google.gson.reflect.TypeToken
import o.TypedValue2

val gsonAdapterList = listOf(
    TypedValue2(
        object : TypeToken<PaymentWithIdOTP>() {}.type, PaymentWithIdOPTDeserializer()
    )
)
