package com.ixvaza.payments.receipt.share.api.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.ixvaza.payments.receipt.share.model.ShareableReceipt
import java.lang.reflect.Type

/** Reads the shareable link's message. */
object ReceiptShareGsonAdapterDeclarations {

    class ShareableLinkDeserializer : JsonDeserializer<ShareableReceipt> {
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): ShareableReceipt =
            ShareableReceipt(
                json.asJsonObject.get("message")?.takeUnless { it.isJsonNull }?.asString ?: throw JsonParseException("missing message")
            )
    }
}
