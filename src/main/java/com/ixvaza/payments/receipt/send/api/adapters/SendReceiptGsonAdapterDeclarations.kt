package com.ixvaza.payments.receipt.send.api.adapters

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.ixvaza.payments.receipt.send.api.models.SendReceiptRequest
import java.lang.reflect.Type

/** Body of the send-receipt call (the operation goes in the path). */
object SendReceiptGsonAdapterDeclarations {

    class SendReceiptRequestSerializer : JsonSerializer<SendReceiptRequest> {
        override fun serialize(src: SendReceiptRequest, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
            JsonObject().apply { addProperty("email", src.email) }
    }
}
