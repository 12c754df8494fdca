package o

import android.app.Application
import com.model.ixvaza.model.MaterialMoney
import model.DefaultCurrencyProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Catalog discounts in a sale: a percentage discount takes its share off once, rounded to the cent; percentages outside 0 < p <= 99 are refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PercentageDiscountTest {

    private val pesos = DefaultCurrencyProvider.getInstance().getCurrencyFor("ARS")
    private val rounder = MoneyConverter2.Companion.fromRounder(MoneyConverter2.Rounder.DEFAULT)

    @Test
    fun aPercentageDiscountTakesItsShareOffOnceRoundedToTheCent() {
        val club = PercentageDiscount(7, "Club", 15.0, rounder)

        assertEquals(MaterialMoney(212.5, pesos), club.apply(MaterialMoney(250.0, pesos), 1))
        assertEquals(MaterialMoney(8.49, pesos), club.apply(MaterialMoney(9.99, pesos), 1))
        assertThrows(IllegalArgumentException::class.java) { club.apply(MaterialMoney(250.0, pesos), 2) }
    }

    @Test
    fun percentagesOutsideTheRangeAreRefused() {
        assertThrows(IllegalArgumentException::class.java) { PercentageDiscount("None", 0.0, rounder) }
        assertThrows(IllegalArgumentException::class.java) { PercentageDiscount("All", 99.5, rounder) }
        assertEquals(99.0, PercentageDiscount("Almost all", 99.0, rounder).percentage, 0.0)
    }
}
