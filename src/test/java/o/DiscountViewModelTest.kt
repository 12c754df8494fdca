package o

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.model.ixvaza.model.MaterialLoginData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.loginDataOf

/**
 * Catalog discounts (job 29): the edit form opens on the discount's own kind and values, so that saving an edited
 * percentage discount sends a percentage (MaterialCreateEditDiscountFragment.save reads isFixedAmount); a new discount
 * opens as a fixed amount with empty fields.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscountViewModelTest {

    private val loginData: MaterialLoginData = loginDataOf("""{"userId":"u-1","currency":{"info":{"code":"ARS"}}}""")

    /** As MaterialCreateEditDiscountFragment builds it: through DiscountViewModelFactory. */
    private fun form(discount: Discount?): String {
        val model = ViewModelProvider(ViewModelStore(), DiscountViewModelFactory(loginData, RuntimeEnvironment.getApplication().resources, discount))
            .get(DiscountViewModel::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        val item = model.formState.discountedItem
        return "percentage=${model.isPercentage.value} fixed=${model.isFixedAmount.value} name=${item.name} value=${item.discount.value}"
    }

    @Test
    fun theFormOpensOnTheDiscountsKindAndValues() {
        val club = PercentageDiscount(7, "Club", 15.0, MoneyConverter2.Companion.fromRounder(MoneyConverter2.Rounder.DEFAULT))
        assertEquals("percentage=true fixed=false name=Club value=15%", form(club))
        assertEquals("percentage=false fixed=true name= value=", form(null))
    }
}
