package com.ixvaza.featurePaymentWithId.navigation

import android.app.Application
import com.ixvaza.featurePaymentWithId.koin.navigationModule
import com.ixvaza.featurePaymentWithId.ui.view.PaymentWithIdActivity
import com.ixvaza.featurePaymentWithIdPublic.PaymentWithIdNavigation
import com.model.ixvaza.model.MaterialSaleCart
import o.BundleKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Pay with ID: the sale screen's navigation opens the pay-with-ID screen with the sale's cart under the key that the screen reads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToPaymentWithIdNavigationTest {

    @Test
    fun theCartGoesToThePayWithIdScreen() {
        val cart = MaterialSaleCart()
        val navigation = koinApplication { modules(navigationModule) }.koin.get<PaymentWithIdNavigation>()

        val intent = navigation.getPaymentWithIdIntent(cart).build(RuntimeEnvironment.getApplication())

        assertEquals(PaymentWithIdActivity::class.java.name, intent.component!!.className)
        assertSame(cart, intent.extras!!.getSerializable(BundleKeys.SALE_CART_KEY))
    }
}
