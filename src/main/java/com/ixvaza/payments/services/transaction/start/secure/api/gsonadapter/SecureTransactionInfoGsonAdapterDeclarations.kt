package com.ixvaza.payments.services.transaction.start.secure.api.gsonadapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.ixvaza.payments.services.transaction.start.secure.model.dto.EncryptedTransactionInfoDto
import java.lang.reflect.Type

/** Reads the secure start's answer (keys: the property names). */
object SecureTransactionInfoGsonAdapterDeclarations {

    class SecureTransactionInfoDeserializer : JsonDeserializer<EncryptedTransactionInfoDto> {
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): EncryptedTransactionInfoDto {
            val obj = json.asJsonObject
            fun field(name: String) = obj.get(name)?.takeUnless { it.isJsonNull }?.asString
                ?: throw JsonParseException("missing $name")
            return EncryptedTransactionInfoDto(
                field("encryptedData"), field("encryptedKey"), field("hash"), field("referenceNumber"), field("sessionId")
            )
        }
    }
}
