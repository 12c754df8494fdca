/*
 * Declares a two-step pay-with-ID flow. The first step requests an OTP for a payment ID using the
 * cart, facturator and login data. The second step completes the payment with that ID and the OTP.
 * Results come back through DataCallback instead of return values.
 */
package com.ixvaza.featurePaymentWithId.repository

import android.location.Location
import com.ixvaza.featurePaymentWithId.api.model.PaymentWithIdOTP
import com.ixvaza.model.HistoryOperation
import com.ixvaza.repository.core.DataCallback
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart

interface PaymentWithIdRepository {

    fun requestPaymentOTP(
        paymentId: String,
        location: Location?,
        cart: MaterialSaleCart,
        facturator: Facturator,
        materialLogin: MaterialLoginData,
        callback: DataCallback<in PaymentWithIdOTP>
    )

    /**
     * Unlike requestPaymentOTP, this step takes no cart or facturator.
     */
    fun makePayment(
        paymentId: String,
        otp: String,
        location: Location?,
        materialLogin: MaterialLoginData,
        callback: DataCallback<in HistoryOperation>
    )
}
