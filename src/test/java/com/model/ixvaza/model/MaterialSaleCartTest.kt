package com.model.ixvaza.model

import android.app.Application
import android.content.Intent
import android.os.Parcel
import com.ixvaza.model.Product
import model.DefaultCurrencyProvider
import o.CheckoutConfig
import o.CheckoutFacturator
import o.MoneyConverter2
import o.PercentageDiscount
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sale (job 1): the cart counts products by adds and discounts once; a catalog discount in a cart that came back through an Intent is found there when tapped again, and the totals take it off once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaterialSaleCartTest {

    @Test
    fun aDiscountTappedAgainAfterTheCartCameBackIsTakenOffOnce() {
        val pesos = DefaultCurrencyProvider.getInstance().getCurrencyFor("ARS")
        val club = PercentageDiscount(7, "Club", 15.0, MoneyConverter2.Companion.fromRounder(MoneyConverter2.Rounder.DEFAULT))
        val cart = MaterialSaleCart().apply { add(Product(ArrayList(), null).apply { price = 200.0 }); add(club) }
        val parcel = Parcel.obtain()
        Intent().putExtra("cart", cart).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = Intent.CREATOR.createFromParcel(parcel).getSerializableExtra("cart") as MaterialSaleCart

        assertEquals(1, back.quantityOf(club))
        back.add(club)
        assertEquals(MaterialMoney(170.0, pesos), CheckoutFacturator(CheckoutConfig(pesos)).calculateSubtotal(back))
    }

    @Test
    fun aProductCountsEachAddIsSetOnlyInTheCartAndLeavesWholeWhileADiscountCountsOnce() {
        val coffee = Product(ArrayList(), null).apply { price = 100.0 }
        val cake = Product(ArrayList(), null).apply { price = 50.0 }
        val club = PercentageDiscount(7, "Club", 10.0, MoneyConverter2.Companion.fromRounder(MoneyConverter2.Rounder.DEFAULT))
        val cart = MaterialSaleCart().apply { add(coffee); add(coffee); add(club); add(club) }
        cart.setQuantity(cake, 4)
        assertEquals(listOf(2, 0, 1, 3), listOf(cart.quantityOf(coffee), cart.quantityOf(cake), cart.quantityOf(club), cart.totalCount()))

        cart.setQuantity(coffee, 5)
        assertEquals(6, cart.totalCount())
        cart.remove(coffee)
        cart.remove(club)
        assertEquals(true, cart.isEmpty())
    }
}
