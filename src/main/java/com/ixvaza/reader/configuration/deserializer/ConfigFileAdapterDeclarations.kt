package com.ixvaza.reader.configuration.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.ixvaza.reader.configuration.model.ConfigFile
import com.ixvaza.reader.configuration.model.FileType
import java.lang.reflect.Type

/** Reads a file of a configuration bundle item: `type` (a [FileType] name), `path` and `signature`. */
object ConfigFileAdapterDeclarations {

    class ConfigFileDeserializer : JsonDeserializer<ConfigFile> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ConfigFile {
            val file = json.asJsonObject
            return ConfigFile(
                FileType.valueOf(file.required("type").asString),
                file.required("path").asString,
                file.required("signature").asString
            )
        }
    }

    /** The member under [key]; a bundle without it is not one this app can read. */
    internal fun JsonObject.required(key: String): JsonElement =
        get(key)?.takeUnless { it.isJsonNull } ?: throw JsonParseException("Missing $key")
}
