package com.telvavel.ixvaza.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.telvavel.ixvaza.model.LocationElement
import java.lang.reflect.Type

/**
 * Reads one element of a location list; its JSON keys are hidden strings in the tree, so Gson reads the model by field
 * name.
 */
class LocationElementDeserializer : JsonDeserializer<LocationElement> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LocationElement =
        Gson().fromJson(json, LocationElement::class.java)
}
