package com.ixvaza.legacy.paymentMethods.view

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.model.ixvaza.model.MaterialMoney
import o.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.PaymentMethod

/** Installments step: the card's payment methods are listed first unless there is one; back goes from a method's plans to the list, then leaves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentMethodViewModelTest {

    private val plan = object : Store {
        override fun name() = "3 installments"
        override fun name(materialMoney: MaterialMoney) = name()
        override fun count() = 3
    }

    private fun method() = PaymentMethod().apply { paymentOptions = arrayListOf(plan) }

    /** As the installments screen builds it: through PaymentMethodViewModelFactory, then init(). */
    private fun started(vararg methods: PaymentMethod) =
        ViewModelProvider(ViewModelStore(), PaymentMethodViewModelFactory(arrayListOf(*methods)))
            .get(PaymentMethodViewModel::class.java)
            .also { it.init(); idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun PaymentMethodViewModel.shown() =
        "methods=${showPaymentMethods.value?.isShowList} plans=${showPaymentOptions.value?.isShowList}"

    @Test
    fun aSingleMethodGoesStraightToItsPlansAndBackLeaves() {
        val only = method()
        val model = started(only)

        assertEquals("methods=false plans=true", model.shown())
        assertSame(only, model.selectedPaymentMethod)
        assertEquals(listOf(plan), model.showPaymentOptions.value!!.wrapObject)

        model.backPressed(); idle()
        assertNotNull(model.finishEvent.value)
    }

    @Test
    fun backFromAMethodsPlansReturnsToTheListThenLeaves() {
        val first = method()
        val second = method()
        val model = started(first, second)
        assertEquals("methods=true plans=false", model.shown())

        model.paymentMethodSelected(second); idle()
        assertEquals("methods=false plans=true", model.shown())
        assertSame(second, model.selectedPaymentMethod)

        model.backPressed(); idle()
        assertEquals("methods=true plans=false", model.shown())
        assertNull(model.selectedPaymentMethod)
        assertNull(model.finishEvent.value)

        model.backPressed(); idle()
        assertNotNull(model.finishEvent.value)
    }
}
