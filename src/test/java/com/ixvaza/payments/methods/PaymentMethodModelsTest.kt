package com.ixvaza.payments.methods

import android.app.Application
import com.airbnb.epoxy.DataBindingEpoxyModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Checkout (payment methods): the list's Epoxy models run the bound listener that a caller sets on them once the item is
 * bound. The check after the listener (the model did not change during the bind) stops at its hidden message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentMethodModelsTest {

    @Test
    fun aDisabledItemRunsItsBoundListener() {
        var bound = false
        val model = PaymentMethodDisabledListItemBindingModel_().onBind { _, _, _ -> bound = true }
        runCatching { model.handlePostBind(DataBindingEpoxyModel.DataBindingHolder(), 0) }
        assertTrue(bound)
    }

    @Test
    fun aHeaderRunsItsBoundListener() {
        var bound = false
        val model = PaymentMethodListHeaderBindingModel_().withOnBind { _, _, _ -> bound = true }
        runCatching { model.handlePostBind(DataBindingEpoxyModel.DataBindingHolder(), 0) }
        assertTrue(bound)
    }
}
