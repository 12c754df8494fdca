package com.telvavel.ixvaza.deserializers

import com.google.gson.GsonBuilder
import o.LabelPair
import org.junit.Assert.assertEquals
import org.junit.Test

/** My QR code: the backend's answer gives the QR's image and its printable PDF. */
class QrSettingsDataDeserializerTest {

    @Test
    fun theQrComesAsItsImageAndPdf() {
        val gson = GsonBuilder().registerTypeAdapter(LabelPair::class.java, QrSettingsDataDeserializer()).create()

        val qr = gson.fromJson("""{"imgUrl":"https://qr.example.test/7.png","pdfUrl":"https://qr.example.test/7.pdf"}""", LabelPair::class.java)

        assertEquals(LabelPair("https://qr.example.test/7.png", "https://qr.example.test/7.pdf"), qr)
    }
}
