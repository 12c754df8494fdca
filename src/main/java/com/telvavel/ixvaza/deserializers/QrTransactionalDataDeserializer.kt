package com.telvavel.ixvaza.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.telvavel.ixvaza.model.QrTransactionalData
import java.lang.reflect.Type

/**
 * Reads the data of a transactional QR payment; its JSON keys are hidden strings in the tree, so Gson reads the model by
 * field name.
 */
class QrTransactionalDataDeserializer : JsonDeserializer<QrTransactionalData> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): QrTransactionalData =
        Gson().fromJson(json, QrTransactionalData::class.java)
}
