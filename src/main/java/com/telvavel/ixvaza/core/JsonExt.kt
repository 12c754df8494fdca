/*
 * Kotlin helpers that use reified types to capture full generic types for Gson, wrapping
 * serializers or deserializers in GsonAdapterApplier, and deserializing without passing a Class.
 */
package com.telvavel.ixvaza.core

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import com.ixvaza.cps.utils.api.GsonAdapterApplier

inline fun <reified E> JsonSerializer<E>.toGsonAdapter() = GsonAdapterApplier(object : TypeToken<E>() {}.type, this)
inline fun <reified E> JsonDeserializer<E>.toGsonAdapter() = GsonAdapterApplier(object : TypeToken<E>() {}.type, this)

/**
 * Uses T::class.java, so generic arguments of T are erased here.
 */
inline fun <reified T> JsonDeserializationContext.deserialize(json: JsonElement): T =
    deserialize(json, T::class.java)
