package com.telvavel.ixvaza.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.model.ixvaza.mitaVan.model.CompanySuccessPayment
import java.lang.reflect.Type
import o.CurrencyProvider

/**
 * Reads the result of a payment to a company. Its JSON keys are hidden strings in the tree, so Gson reads the model by
 * field name; each amount's currency is the merchant's one for its code (currencyProvider), and the payment is built
 * through its constructor so that the details sheet's rows follow from the amounts.
 */
class CompanySuccessPaymentDeserializer(currencyProvider: CurrencyProvider) : JsonDeserializer<CompanySuccessPayment> {

    private val gson = merchantMoneyGson(currencyProvider)

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CompanySuccessPayment {
        val read = gson.fromJson(json, CompanySuccessPayment::class.java)
        return CompanySuccessPayment(read.operationId, read.amount, read.commission, read.tax, read.surcharge, read.balance)
    }
}
