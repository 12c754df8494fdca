/*
 * Turns one payment-button request into LiveData built in the injected coroutine scope. The
 * repository result for the amount, cart, login data and facturator is folded through an
 * ErrorMapper3 made from this view model, and the folded value is posted after a Loading value.
 */
package o

import androidx.lifecycle.LiveData
import common.liveData
import com.telvavel.ixvaza.model.PaymentButtonServiceError
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.paymentButton.PaymentButtonRepository
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import kotlinx.coroutines.CoroutineScope

class PaymentButtonViewModel(
    private val repository: PaymentButtonRepository,
    internal val authService: AuthService,
    private val scope: CoroutineScope
) {

    fun paymentButton(
        amount: Double,
        cart: MaterialSaleCart,
        loginData: MaterialLoginData,
        facturator: Facturator
    ): LiveData<OperationResult2<PaymentButtonServiceError, PaymentButton>> = liveData(
        scope
    ) {
        // Loading first; then every repository outcome, success or error, is posted as a single
        // result, so observers always receive exactly one outcome per request.
        postValue(OperationResult2.Loading())
        // The repository call sits inside the builder block, so each paymentButton call makes its
        // own request, and the folded result is the second value posted.
        postValue(
            repository.requestPaymentButton(
                amount, cart, loginData, facturator
            ).fold(
                ErrorMapper3(
                    this@PaymentButtonViewModel
                )
            )
        )
    }
}
