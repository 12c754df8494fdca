/*
 * Reified helpers that capture the full generic type of T through an anonymous TypeToken subclass
 * and pair it with a Gson serializer or deserializer in a GsonAdapterApplier.
 */
package com.ixvaza.cps.apiclient.core

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.io.Serializable

inline fun <reified T : Serializable> JsonSerializer<T>.toGsonAdapter() = GsonAdapterApplier(
    object : TypeToken<T>() {}.type,
    this
)

inline fun <reified T : Serializable> JsonDeserializer<T>.toGsonAdapter() = GsonAdapterApplier(
    object : TypeToken<T>() {}.type,
    this
)

/**
 * Uses T::class.java, so any type arguments of T are erased here, unlike in the TypeToken-based
 * helpers above.
 */
inline fun <reified T> JsonDeserializationContext.deserialize(jsonElement: JsonElement): T =
    deserialize(jsonElement, T::class.java)
