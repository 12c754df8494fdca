package com.telvavel.ixvaza.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.telvavel.ixvaza.model.SubsidiaryImage
import java.lang.reflect.Type

/**
 * Reads a subsidiary's image; its JSON keys are hidden strings in the tree, so Gson reads the model by field name.
 */
class SubsidiaryImageDeserializer : JsonDeserializer<SubsidiaryImage> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SubsidiaryImage =
        Gson().fromJson(json, SubsidiaryImage::class.java)
}
