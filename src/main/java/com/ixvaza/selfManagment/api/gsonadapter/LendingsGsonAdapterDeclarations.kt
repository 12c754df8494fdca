package com.ixvaza.selfManagment.api.gsonadapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.ixvaza.selfManagment.api.model.LendingsError
import o.TextTriple
import o.TypedValue2
import java.lang.reflect.Type

/**
 * Reads the error answer of the lendings address as the server's own error.
 */
object LendingsGsonAdapterDeclarations {

    class LendingsErrorDeserializer : JsonDeserializer<LendingsError> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LendingsError =
            LendingsError.Other(context.deserialize<TextTriple>(json, TextTriple::class.java))
    }

    fun getDeserializers(): List<TypedValue2> =
        listOf(TypedValue2(LendingsError::class.java, LendingsErrorDeserializer()))
}
