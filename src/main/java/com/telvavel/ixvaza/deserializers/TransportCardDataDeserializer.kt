/*
 * Builds a TransportCardData from a JSON object's destinationNumber, balance, currencyCode and
 * status. The injected CurrencyProvider turns the code into a currency, which is paired with the
 * balance as MaterialMoney.
 */
package com.telvavel.ixvaza.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.model.ixvaza.mitaVan.model.TransportCardData
import com.model.ixvaza.model.MaterialMoney
import java.lang.reflect.Type
import o.CurrencyProvider

class TransportCardDataDeserializer(private val currencyProvider: CurrencyProvider) : JsonDeserializer<TransportCardData> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TransportCardData {
        val card = json.asJsonObject
        // Every field is required: Gson returns null for a missing key, so the accessor throws and
        // the exception reaches Gson uncaught.
        val destinationNumber = card.get("destinationNumber").asString
        val balance = card.get("balance").asDouble
        val currencyCode = card.get("currencyCode").asString
        val statusString = card.get("status").asString

        // Only the exact string "active" maps to Active; any other value, including "Active", maps
        // to Inactive.
        val status = if (statusString == "active") TransportCardData.Status.Active else TransportCardData.Status.Inactive

        val currency = currencyProvider.getCurrencyFor(currencyCode)
        val money = MaterialMoney(balance, currency)

        return TransportCardData(money, destinationNumber, status)
    }

    private companion object
}
