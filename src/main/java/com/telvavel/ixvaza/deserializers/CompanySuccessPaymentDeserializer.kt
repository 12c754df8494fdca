package com.telvavel.ixvaza.deserializers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.model.ixvaza.mitaVan.model.CompanySuccessPayment
import com.model.ixvaza.model.MaterialMoney
import java.lang.reflect.Type
import o.CurrencyProvider

/**
 * Reads the result of a payment to a company. Its JSON keys are hidden strings in the tree, so Gson reads the model by
 * field name; each amount's currency is the merchant's one for its code (currencyProvider), and the payment is built
 * through its constructor so that the details sheet's rows follow from the amounts.
 */
class CompanySuccessPaymentDeserializer(private val currencyProvider: CurrencyProvider) :
    JsonDeserializer<CompanySuccessPayment> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CompanySuccessPayment {
        val read = GsonBuilder()
            .registerTypeAdapter(MaterialMoney::class.java, JsonDeserializer { element, _, _ ->
                val money = Gson().fromJson(element, MaterialMoney::class.java)
                MaterialMoney(money.amount, currencyProvider.getCurrencyFor(money.currency.isoCode))
            })
            .create()
            .fromJson(json, CompanySuccessPayment::class.java)
        return CompanySuccessPayment(read.operationId, read.amount, read.commission, read.tax, read.surcharge, read.balance)
    }
}
