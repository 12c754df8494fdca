/*
 * Flattens a deposit account into one JSON object. Its bank-account content and fiscal-id payload
 * are serialized separately and their properties merged. A missing part adds an empty object and
 * so contributes no keys.
 */
package com.telvavel.ixvaza.serializers

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import o.ContentWrapper
import support.DepositAccount

class DepositAccountSerializer : JsonSerializer<DepositAccount> {
    override fun serialize(
        src: DepositAccount,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // asJsonObject throws if the bank-account serializer returns an element that is not an
        // object.
        val bankAccountJsonObject = (src.content?.let {
            BankAccountSerializer().serialize(it, ContentWrapper::class.java, context)
        } ?: JsonObject()).asJsonObject

        val fiscalIdJsonObject = (src.payload?.let {
            FiscalIdSerializer().serialize(it, ContentWrapper::class.java, context)
        } ?: JsonObject()).asJsonObject

        return JsonObject().also {
            copyProperties(bankAccountJsonObject, it)
            // Fiscal-id properties are copied second, so on a duplicate key the fiscal-id value
            // replaces the bank-account one.
            copyProperties(fiscalIdJsonObject, it)
        }
    }

    private fun copyProperties(from: JsonObject, to: JsonObject) {
        for (key in from.keySet()) {
            to.add(key, from.get(key))
        }
    }
}
