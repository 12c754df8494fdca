package com.ixvaza.payments.transaction.api.gsonAdapter

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test

/** Transaction API: a member read through the context comes back as the type the caller asks for. */
class JsonDeserializationContextExtTest {

    private data class Amount(val value: String)

    private data class Holder(val amount: Amount)

    @Test
    fun aNestedObjectIsReadAsTheAskedType() {
        val gson = GsonBuilder().registerTypeAdapter(Holder::class.java, JsonDeserializer { json, _, context ->
            Holder(context.deserializeOrThrowException<Amount>(json as JsonObject, "amount", "no amount"))
        }).create()

        assertEquals(Amount("12.50"), gson.fromJson("""{"amount":{"value":"12.50"}}""", Holder::class.java).amount)
    }
}
