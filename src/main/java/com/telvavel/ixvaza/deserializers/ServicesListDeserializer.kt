package com.telvavel.ixvaza.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.model.ixvaza.mitaVan.model.Service
import java.lang.reflect.Type
import o.ServiceList

/**
 * Reads a company's services from their JSON array, each by Gson's reading of the model.
 */
class ServicesListDeserializer : JsonDeserializer<ServiceList> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ServiceList =
        ServiceList(json.asJsonArray.mapNotNull { context.deserialize<Service>(it, Service::class.java) })
}
