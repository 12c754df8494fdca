package com.telvavel.ixvaza.deserializers.v2

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import o.AccountBalance
import o.AccountProvider.Account

/**
 * Reads the digital account whose movements the screens load, by field name (the tree's JSON keys are hidden strings);
 * the Gson that reads it reads any balance through accountBalanceDeserializer.
 */
class AccountDeserializer(accountBalanceDeserializer: AccountBalanceDeserializer) :
    JsonDeserializer<Account> {

    private val gson = GsonBuilder().registerTypeAdapter(AccountBalance::class.java, accountBalanceDeserializer).create()

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Account =
        gson.fromJson(json, Account::class.java)
}
