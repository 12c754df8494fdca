package com.model.ixvaza.model

import android.app.Application
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import o.ActiveMapping
import o.Currency2
import o.DefaultMoneyMapper
import o.PercentageDiscount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.loginDataOf

/**
 * What the screens hand to the next screen as a Serializable extra (login data, sale cart) must come
 * through the ObjectOutputStream that Android's Intent/Bundle parcelling runs it through.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenExtrasTest {

    @Suppress("UNCHECKED_CAST")
    private fun <T> throughAnIntent(extra: T): T {
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(extra) } }
        return ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() } as T
    }

    @Test
    fun theLoginDataAndASaleCartReachThePaymentScreen() {
        val loginData = loginDataOf("""{"userId":"u-1","currency":{"info":{"code":"ARS"}},"catalogSettings":{"catalogEnabled":true},"saleFeatures":{"customSaleEnabled":true}}""")
        val read = throughAnIntent(loginData)
        assertTrue(read.readerSettings.catalogSettings.catalogEnabled && read.readerSettings.saleFeatures.customSaleEnabled)

        // A custom amount as the numpad adds it, and a percentage discount as the discount screen builds it.
        val pesos = Currency2("ARS", "$", "Peso", "Peso")
        val cart = MaterialSaleCart()
        cart.add(ActiveMapping(ActiveMapping(-1, "", MaterialMoney(150.0, pesos))))
        cart.add(PercentageDiscount("Promo", 10.0, DefaultMoneyMapper()))
        val readCart = throughAnIntent(cart)
        assertEquals(listOf(150.0), readCart.items.keys.map { it.price })
        assertEquals(90.0, readCart.discounts.single().apply(MaterialMoney(100.0, pesos), 1).amount, 0.001)
    }
}
