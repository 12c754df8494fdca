package com.ixvaza.featureTermsAndConditions.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import common.TermItem
import java.lang.reflect.Type
import support.TermsAndConditionsData

/**
 * Reads the terms to accept: the array of terms, each with its code, the address of its page and whether it is
 * mandatory.
 */
internal class TermsAndConditionsDeserializer : JsonDeserializer<TermsAndConditionsData> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): TermsAndConditionsData {
        val items = ArrayList<TermItem>()
        for (element in json.asJsonObject.get(TERMS).asJsonArray) {
            val term = element.asJsonObject
            items.add(
                TermItem(
                    code = term.get(CODE).asString,
                    url = term.get(URL).asString,
                    isMandatory = term.get(MANDATORY).asBoolean
                )
            )
        }
        return TermsAndConditionsData(items)
    }

    private companion object {
        const val TERMS = "terms"
        const val CODE = "code"
        const val URL = "url"
        const val MANDATORY = "mandatory"
    }
}
