/*
 * Declares a suspending request for a payment button built from an amount, a sale cart, login data
 * and an optional facturator. The result is a RepositoryResponse carrying either a
 * PaymentButtonServiceError or the PaymentButton.
 */
package com.ixvaza.repository.paymentButton

import com.telvavel.ixvaza.model.PaymentButtonServiceError
import com.ixvaza.repository.core.RepositoryResponse
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import o.PaymentButton

interface PaymentButtonRepository {

    suspend fun requestPaymentButton(
            amount: Double,
            saleCart: MaterialSaleCart,
            loginData: MaterialLoginData,
            facturator: Facturator?
    ): RepositoryResponse<PaymentButtonServiceError, PaymentButton>
}
