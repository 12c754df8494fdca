package com.ixvaza.payments.methods.service

import androidx.lifecycle.LiveData
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.methods.model.PaymentMethods
import com.ixvaza.payments.methods.repository.PaymentMethodsRepository
import com.ixvaza.repository.core.RepositoryResponse
import common.OperationError
import kotlinx.coroutines.CoroutineScope
import o.LiveDataBuilders
import o.OperationResult2
import o.ReaderState
import o.WalletPaymentOptions

/**
 * [PaymentMethodsService] that asks the server for the payment methods; the card payment options
 * come from [WalletPaymentOptions], as in [LocalPaymentMethodsService]. An expired session logs out.
 */
internal class RemotePaymentMethodsService(
    private val authService: AuthService,
    private val repository: PaymentMethodsRepository,
    private val walletPaymentOptions: WalletPaymentOptions,
    private val scope: CoroutineScope,
) : PaymentMethodsService {

    override val paymentMethods: LiveData<OperationResult2<OperationError, PaymentMethods>>
        get() = LiveDataBuilders.launchLiveData(scope) {
            postValue(OperationResult2.Loading())
            val result: OperationResult2<OperationError, PaymentMethods> =
                when (val response = repository.getPaymentMethods()) {
                    is RepositoryResponse.Success -> OperationResult2.Success(response.data ?: PaymentMethods(ArrayList()))
                    is RepositoryResponse.Error -> {
                        if (response is RepositoryResponse.Error.Authentication) authService.expireSession()
                        // A rejected request keeps the server's message; any other failure is unexpected.
                        OperationResult2.Error(
                            if (response is RepositoryResponse.Error.Request) o.OperationError.Failure(response.error.message, null)
                            else o.OperationError.Unexpected
                        )
                    }
                }
            postValue(result)
        }

    override val beforeCardPaymentOptions: LiveData<OperationResult2<OperationError, List<ReaderState.Card>>>
        get() = walletPaymentOptions.beforeCardPaymentOptions
}
