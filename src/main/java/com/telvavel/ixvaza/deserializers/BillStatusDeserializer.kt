package com.telvavel.ixvaza.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import o.BillStatus

/**
 * Reads the state of an operation's electronic bill (the bill/status answer and the bill part of a
 * history operation): its "status" names one of [BillStatus.State].
 */
class BillStatusDeserializer : JsonDeserializer<BillStatus> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BillStatus =
        BillStatus(BillStatus.State.valueOf(json.asJsonObject.get("status").asString))
}
