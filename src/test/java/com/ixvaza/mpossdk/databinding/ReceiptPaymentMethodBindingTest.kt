package com.ixvaza.mpossdk.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.ixvaza.mpossdk.R
import o.BundleKeys
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The sale's success screen (SuccessAndSendReceiptActivity), its payment-method row: a known method shows its icon and name, another hides them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReceiptPaymentMethodBindingTest {

    @Test
    fun aKnownMethodShowsItsRowAgainAfterAnUnknownOne() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val binding = ReceiptPaymentMethodBinding.inflate(LayoutInflater.from(context))
        binding.paymentMethod = null
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.textOperationType.visibility)

        binding.paymentMethod = BundleKeys.PAYMENT_METHOD_QR
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.imgOperationType.visibility)
        assertEquals(View.VISIBLE, binding.textOperationType.visibility)
        assertEquals(context.getString(R.string.pago_con_qr), binding.textOperationType.text.toString())
    }
}
