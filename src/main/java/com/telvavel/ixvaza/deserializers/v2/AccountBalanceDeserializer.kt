package com.telvavel.ixvaza.deserializers.v2

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.model.ixvaza.model.MaterialMoney
import java.lang.reflect.Type
import o.AccountBalance

/**
 * Reads an account's balance; its amounts go through the movements' amount reader, as in PendingMovementDeserializer,
 * and the rest by field name (the tree's JSON keys are hidden strings).
 */
class AccountBalanceDeserializer(movementAmountDeserializer: MovementAmountDeserializer) :
    JsonDeserializer<AccountBalance> {

    private val gson = GsonBuilder().registerTypeAdapter(MaterialMoney::class.java, movementAmountDeserializer).create()

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AccountBalance =
        gson.fromJson(json, AccountBalance::class.java)
}
