package com.telvavel.ixvaza.deserializers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.model.ixvaza.model.MaterialMoney
import java.lang.reflect.Type
import o.AccountBalance
import o.CurrencyProvider

/**
 * Reads the merchant's account balance that the companies screen shows. Its JSON keys are hidden strings in the tree,
 * so Gson reads the model by field name; the balance's currency is the merchant's one for its code (currencyProvider).
 */
class CompanyAccountBalanceDeserializer(currencyProvider: CurrencyProvider) : JsonDeserializer<AccountBalance> {

    private val gson = merchantMoneyGson(currencyProvider)

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AccountBalance =
        gson.fromJson(json, AccountBalance::class.java)
}

/**
 * A Gson that reads a model by field name and each of its amounts in the merchant's currency for the amount's code
 * (currencyProvider): the account balance's and the company payment's.
 */
internal fun merchantMoneyGson(currencyProvider: CurrencyProvider): Gson {
    val plain = Gson()
    return GsonBuilder()
        .registerTypeAdapter(MaterialMoney::class.java, JsonDeserializer { element, _, _ ->
            val money = plain.fromJson(element, MaterialMoney::class.java)
            MaterialMoney(money.amount, currencyProvider.getCurrencyFor(money.currency.isoCode))
        })
        .create()
}
