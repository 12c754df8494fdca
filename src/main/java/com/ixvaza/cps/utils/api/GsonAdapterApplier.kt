/*
 * Holds a reflected Type with a Gson serializer or deserializer, so the registration can be built
 * ahead of time and later applied to any GsonBuilder.
 */
package com.ixvaza.cps.utils.api

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class GsonAdapterApplier(
    private val type: Type,
    private val value: Any
) {

    companion object {

        inline fun <reified T> create(serializer: JsonSerializer<in T>): GsonAdapterApplier {
            // The anonymous TypeToken subclass keeps T's full generic type, such as List<Date>
            // rather than raw List, for registerTypeAdapter to match.
            val type = object : TypeToken<T>() {}.type
            return GsonAdapterApplier(type, serializer)
        }

        inline fun <reified T> create(deserializer: JsonDeserializer<in T>): GsonAdapterApplier {
            val type = object : TypeToken<T>() {}.type
            return GsonAdapterApplier(type, deserializer)
        }
    }

    fun apply(builder: GsonBuilder) {
        builder.registerTypeAdapter(type, value)
    }

}
