/*
 * Requests a payment button from a remote service for a sale cart and turns the network outcome
 * into a repository result. Each call builds the service, serializes the cart, and sends it with
 * the amount, the reader settings id and the currency code from the login data. Each network
 * response type then maps to a matching success or error type.
 */
package com.ixvaza.repository.paymentButton

import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.interfaces.PaymentButtonInterface
import com.telvavel.ixvaza.model.PaymentButtonServiceError
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import com.telvavel.ixvaza.serializers.dataserializers.PaymentCartSerializer
import com.ixvaza.repository.core.RepositoryResponse
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import o.MoneyConverter2
import o.PaymentButton as PaymentButtonResult

internal class PaymentButtonRepositoryApi (
    private val serviceGenerator: ServiceGenerator,
    private val moneyConverter: MoneyConverter2,
) : PaymentButtonRepository {

    private fun paymentButtonService(): PaymentButtonInterface {
        return serviceGenerator.createService(PaymentButtonInterface::class.java)
    }

    override suspend fun requestPaymentButton(
        amount: Double,
        saleCart: MaterialSaleCart,
        loginData: MaterialLoginData,
        facturator: Facturator?
    ): RepositoryResponse<PaymentButtonServiceError, PaymentButtonResult> {
        // A null facturator ends the call early with a Response error that carries no message,
        // before any service is built or request sent.
        val paymentCartSerializer = PaymentCartSerializer(moneyConverter,
            saleCart, loginData, facturator ?: return RepositoryResponse.Error.Response(null), false)
        // A new service instance comes from the generator on every request; none is cached in the
        // repository.
        val service = paymentButtonService()
        val merchantId = loginData.readerSettings.id
        val currencyCode = loginData.currencyConfig.currency.info.code

        // Each listed network response type maps to one repository result, and only the Success
        // data passes through unchanged.
        return when (val response = service.requestPaymentButton(
            merchantId,
            amount,
            currencyCode,
            paymentCartSerializer.serialize()
        )) {
            is NetworkResponse.Success -> RepositoryResponse.Success(response.data)
            is NetworkResponse.Error.IOFailure -> RepositoryResponse.Error.IO(response.reason)
            is NetworkResponse.Error.ApiError -> RepositoryResponse.Error.Request(response.error)
            is NetworkResponse.Error.Authentication -> RepositoryResponse.Error.Authentication()
            is NetworkResponse.Error.BadResponse -> RepositoryResponse.Error.Response(response.message)
        }
    }
}
