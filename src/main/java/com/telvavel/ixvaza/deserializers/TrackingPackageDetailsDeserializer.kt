/*
 * Builds a FormSection from one JSON object. The whole object goes back through the Gson context
 * as TrackingPackage, and its "steps" array, when usable, is deserialized as a list of FormItem.
 */
package com.telvavel.ixvaza.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import o.FormItem
import o.FormSection
import o.TrackingPackage

internal class TrackingPackageDetailsDeserializer : JsonDeserializer<FormSection> {
    @Throws(JsonParseException::class)
    public override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): FormSection {
        val jobject = json.asJsonObject

        // The same object is passed, so the package fields and "steps" sit at one JSON level.
        val trackingPackage: TrackingPackage = context.deserialize(jobject, TrackingPackage::class.java)
        // A missing, non-array or empty "steps" all yield an empty list rather than an error.
        val steps: List<FormItem> = if (jobject.has("steps") && jobject["steps"].isJsonArray &&
            jobject["steps"].asJsonArray.size() > 0) {
            // The anonymous TypeToken subclass keeps the FormItem element type at run time for
            // Gson.
            context.deserialize(jobject["steps"], object : TypeToken<List<FormItem>>(){}.type)
        } else {
            mutableListOf()
        }

        return FormSection(trackingPackage, steps)
    }

    private companion object
}
