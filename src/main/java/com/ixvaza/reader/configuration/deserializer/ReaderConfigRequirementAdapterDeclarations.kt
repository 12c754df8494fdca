package com.ixvaza.reader.configuration.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.ixvaza.reader.configuration.deserializer.ConfigFileAdapterDeclarations.required
import com.ixvaza.reader.configuration.model.ReaderConfigRequirement
import com.ixvaza.reader.model.device.ReaderModel
import java.lang.reflect.Type

/** Reads which readers a bundle item is for: `reader` (a [ReaderModel] name) and `hardwareVersion`. */
object ReaderConfigRequirementAdapterDeclarations {

    class ReaderConfigRequirementDeserializer : JsonDeserializer<ReaderConfigRequirement> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ReaderConfigRequirement {
            val requirement = json.asJsonObject
            return ReaderConfigRequirement(
                ReaderModel.valueOf(requirement.required("reader").asString),
                requirement.required("hardwareVersion").asString
            )
        }
    }
}
