package com.telvavel.ixvaza.deserializers

import com.google.gson.GsonBuilder
import o.PaymentButton
import org.junit.Assert.assertEquals
import org.junit.Test

/** Payment link: the backend's answer gives the link to share and, when it has one, the message to share it with. */
class PaymentButtonDeserializerTest {

    private val gson = GsonBuilder().registerTypeAdapter(PaymentButton::class.java, PaymentButtonDeserializer()).create()

    @Test
    fun theLinkComesWithItsOptionalMessage() {
        assertEquals(PaymentButton("https://pay.example.test/l/8", "Pay your order here"),
            gson.fromJson("""{"successUrl":"https://pay.example.test/l/8","shareableMessage":"Pay your order here"}""", PaymentButton::class.java))
        assertEquals(PaymentButton("https://pay.example.test/l/9", null),
            gson.fromJson("""{"successUrl":"https://pay.example.test/l/9"}""", PaymentButton::class.java))
    }
}
