package com.telvavel.ixvaza.serializers

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type
import o.ContentWrapper
import o.FeatureState
import o.Label
import o.Payload
import o.Request2
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Deposit account (bank account set-up): the body sent for a deposit account carries the account's id from its
 * ContentWrapper (`label`, read before as `bankAccount`) next to the fiscal id, in one object.
 */
class DepositAccountSerializerTest {

    private val context = object : JsonSerializationContext {
        override fun serialize(src: Any?): JsonElement = Gson().toJsonTree(src)
        override fun serialize(src: Any?, typeOfSrc: Type?): JsonElement = Gson().toJsonTree(src, typeOfSrc)
    }

    @Test
    fun theAccountIdAndTheFiscalIdGoTogether() {
        val account = Request2(
            FeatureState.ENABLED,
            ContentWrapper(Label.Secondary("my.alias")),
            Payload.Raw("20123456789"),
            true
        )

        val json = DepositAccountSerializer().serialize(account, Request2::class.java, context).asJsonObject

        assertEquals("my.alias", json.get("bankAccount").asJsonObject.get("alias").asString)
        assertEquals("20123456789", json.get("idFiscal").asString)
    }
}
