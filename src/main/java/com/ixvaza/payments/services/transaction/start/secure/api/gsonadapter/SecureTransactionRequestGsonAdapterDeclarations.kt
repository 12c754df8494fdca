package com.ixvaza.payments.services.transaction.start.secure.api.gsonadapter

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.ixvaza.payments.services.transaction.start.secure.model.SecurePaymentStartRequest
import com.ixvaza.payments.services.transaction.start.secure.model.SecureRefundStartRequest
import com.ixvaza.payments.services.transaction.start.secure.model.SecureStartTransactionRequest
import java.lang.reflect.Type

/** JSON of the secure start bodies (keys: the property names). */
object SecureTransactionRequestGsonAdapterDeclarations {

    private fun baseJson(src: SecureStartTransactionRequest, context: JsonSerializationContext) = JsonObject().apply {
        add("billingInfo", context.serialize(src.billingInfo))
        add("clientId", context.serialize(src.clientId))
        add("saleCart", context.serialize(src.saleCart))
        src.additionalData?.let { add("additionalData", context.serialize(it)) }
    }

    class SecurePaymentStartRequestSerializer : JsonSerializer<SecurePaymentStartRequest> {
        override fun serialize(src: SecurePaymentStartRequest, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement =
            baseJson(src, context)
    }

    class SecureRefundStartRequestSerializer : JsonSerializer<SecureRefundStartRequest> {
        override fun serialize(src: SecureRefundStartRequest, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement =
            baseJson(src, context).apply { addProperty("parentRefNumber", src.parentRefNumber) }
    }
}
