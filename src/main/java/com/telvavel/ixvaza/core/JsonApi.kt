package com.telvavel.ixvaza.core

import com.google.gson.JsonObject

/** Reads and writes bodies in the JSON:API form: `{"data": {"type", "id", "attributes"}}`. */
object JsonApi {
    private const val DATA = "data"
    private const val TYPE = "type"
    private const val ID = "id"
    private const val ATTRIBUTES = "attributes"

    /** The attributes of the resource that [obj] holds (a document or a resource object). */
    @JvmStatic
    fun getAttributeDataFromObj(obj: JsonObject): JsonObject {
        val resource = if (obj.has(DATA) && obj.get(DATA).isJsonObject) obj.getAsJsonObject(DATA) else obj
        return if (resource.has(ATTRIBUTES) && resource.get(ATTRIBUTES).isJsonObject) {
            resource.getAsJsonObject(ATTRIBUTES)
        } else {
            resource
        }
    }

    /** A document whose resource of [type] and [id] has [attributes]. */
    @JvmStatic
    fun asJsonApiBody(attributes: JsonObject, type: String, id: Any?): JsonObject =
        JsonObject().apply {
            add(DATA, JsonObject().apply {
                addProperty(TYPE, type)
                if (id != null) addProperty(ID, id.toString())
                add(ATTRIBUTES, attributes)
            })
        }
}
