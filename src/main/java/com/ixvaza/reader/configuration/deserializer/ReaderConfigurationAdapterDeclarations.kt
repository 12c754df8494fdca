package com.ixvaza.reader.configuration.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.ixvaza.reader.configuration.deserializer.ConfigFileAdapterDeclarations.required
import com.ixvaza.reader.configuration.model.ConfigFile
import com.ixvaza.reader.configuration.model.ConfigFormat
import com.ixvaza.reader.configuration.model.ConfigurationBundleItem
import com.ixvaza.reader.configuration.model.ReaderConfigRequirement
import com.ixvaza.reader.configuration.model.ReaderConfigType
import java.lang.reflect.Type

/** Reads one item of a configuration bundle: `type`, `configFormat`, `requirement` and its `files`. */
object ReaderConfigurationAdapterDeclarations {

    class ReaderConfigurationDeserializer : JsonDeserializer<ConfigurationBundleItem> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ConfigurationBundleItem {
            val item = json.asJsonObject
            val files: List<ConfigFile> = context.deserialize(item.required("files"), object : TypeToken<ArrayList<ConfigFile>>() {}.type)
            return ConfigurationBundleItem(
                ReaderConfigType.valueOf(item.required("type").asString),
                ConfigFormat.valueOf(item.required("configFormat").asString),
                context.deserialize(item.required("requirement"), ReaderConfigRequirement::class.java),
                files
            )
        }
    }
}
