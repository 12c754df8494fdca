package com.telvavel.ixvaza.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.telvavel.ixvaza.model.LocationElement
import java.lang.reflect.Type

/**
 * Reads a list of location elements, each through the adapter Gson holds for one (LocationElementDeserializer).
 */
class LocationElementListDeserializer : JsonDeserializer<ArrayList<LocationElement>> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ArrayList<LocationElement> =
        json.asJsonArray.mapNotNullTo(ArrayList()) { context.deserialize<LocationElement>(it, LocationElement::class.java) }
}
