/*
 * Implements CompaniesRepository by turning each method into a request on a CompaniesInterface
 * obtained from serviceGenerator. Suspend methods convert the interface result with
 * toRepositoryResponse into a RepositoryResponse whose error side is typed per call. Callback
 * methods instead enqueue the call with a RepositoryDataApiCallback that wraps the caller's
 * DataCallback together with errorHandler. Amounts are passed through orZeroIfNaN before sending,
 * and no state is kept between calls beyond the constructor dependencies.
 */
package com.ixvaza.repository.company

import android.location.Location
import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.interfaces.CompaniesInterface
import com.telvavel.ixvaza.model.CompaniesActivationRemoteError
import com.telvavel.ixvaza.model.CompaniesRemoteError
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryDataApiCallback
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse
import com.model.ixvaza.mitaVan.model.BillToPay
import com.model.ixvaza.mitaVan.model.CardlessConfirmation
import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.mitaVan.model.CompanySuccessPayment
import com.model.ixvaza.mitaVan.model.Service
import com.model.ixvaza.mitaVan.model.TransportCardData
import com.model.ixvaza.model.MaterialMoney
import o.MoneyConverter2
import o.MoneyEntry
import o.TextTriple

class CompaniesRepositoryApi(
    private val serviceGenerator: ServiceGenerator,
    private val errorHandler: ApiErrorHandler,
    private val moneyConverter: MoneyConverter2
) : CompaniesRepository {

    /**
     * Every repository method calls this once per request, and this class keeps no reference to
     * the returned interface.
     */
    private fun createCompaniesInterface(): CompaniesInterface {
        return serviceGenerator.createService(CompaniesInterface::class.java)
    }

    override suspend fun getServicesCompanies(): RepositoryResponse<CompaniesRemoteError, List<Company>> =
        createCompaniesInterface()
            .getServicePaymentCompanies()
            .toRepositoryResponse()

    override suspend fun getRechargeCompanies(): RepositoryResponse<CompaniesRemoteError, List<Company>> =
        createCompaniesInterface()
            .getRechargeCompanies()
            .toRepositoryResponse()

    /**
     * The company argument is not part of the request; only the service id, the bill's identifiers
     * and amounts, and the caller's reference are sent. Latitude and longitude are both null when
     * location is null, and the fee stays null when the bill has no feeAmount. The currency code
     * is taken from the total, not from the fee.
     */
    override fun payServiceBill(
        company: Company,
        service: Service,
        billToPay: BillToPay,
        reference: String,
        location: Location?,
        callback: DataCallback<CompanySuccessPayment>
    ) {
        createCompaniesInterface()
            .payServiceBill(
                service.id, billToPay.retrievalReferenceNumber, billToPay.referenceId, reference,
                billToPay.id, billToPay.totalAmount.amount.orZeroIfNaN(),
                billToPay.feeAmount?.amount?.orZeroIfNaN(), billToPay.totalAmount.currency.isoCode,
                location?.latitude, location?.longitude
            )
            .enqueue(RepositoryDataApiCallback(callback, errorHandler))
    }

    /**
     * Only service.id and billId reach the request; company is not used.
     */
    override fun getBillsToPayFor(
        company: Company,
        service: Service,
        billId: String,
        callback: DataCallback<List<BillToPay>>
    ) {
        createCompaniesInterface()
            .getBillsToPayForService(service.id, billId)
            .enqueue(RepositoryDataApiCallback(callback, errorHandler))
    }

    override suspend fun getUserAccountBalance(): RepositoryResponse<CompaniesRemoteError, MoneyEntry> {
        return createCompaniesInterface()
            .getUserAccountBalance()
            .toRepositoryResponse()
    }

    /**
     * Both cardId and cardNumber are sent, and the result is delivered through the callback rather
     * than returned.
     */
    override fun getTransportCardBalance(
        cardId: Int,
        cardNumber: String,
        callback: DataCallback<TransportCardData>
    ) {
        createCompaniesInterface()
            .getCardBalance(cardId, cardNumber)
            .enqueue(RepositoryDataApiCallback(callback, errorHandler))
    }

    /**
     * Unlike the bill methods, this keys the request on company.id rather than a service id.
     */
    override fun activateTransportCard(
        company: Company,
        cardNumber: String,
        pin: String,
        alias: String,
        callback: DataCallback<TransportCardData>
    ) {
        createCompaniesInterface()
            .activateTransportCard(company.id, cardNumber, pin, alias)
            .enqueue(RepositoryDataApiCallback(callback, errorHandler))
    }

    /**
     * The amount is taken from moneyConverter.convert(money), but the currency code comes from the
     * unconverted money.
     */
    override fun recharge(
        company: Company,
        reference: String,
        money: MaterialMoney,
        location: Location?,
        callback: DataCallback<CompanySuccessPayment>
    ) {
        createCompaniesInterface()
            .recharge(
                company.id, location?.latitude, location?.longitude, reference,
                money.currency.isoCode, moneyConverter.convert(money).amount.orZeroIfNaN()
            )
            .enqueue(RepositoryDataApiCallback(callback, errorHandler))
    }

    /**
     * Success carries no data (Unit), and failures use CompaniesActivationRemoteError instead of
     * CompaniesRemoteError.
     */
    override suspend fun activateRechargesAndServicesPay(): RepositoryResponse<CompaniesActivationRemoteError, Unit> {
        return createCompaniesInterface()
            .activateRechargesAndServicesPay()
            .toRepositoryResponse()
    }

    /**
     * Errors here are typed as TextTriple, and company is accepted but not sent; only service.id
     * and reference identify the payment.
     */
    override suspend fun getCardlessPaymentConfirmation(
        company: Company,
        service: Service,
        reference: String
    ): RepositoryResponse<TextTriple, CardlessConfirmation> {
        return createCompaniesInterface()
            .getCardlessPaymentConfirmation(service.id, reference)
            .toRepositoryResponse()
    }

    /**
     * The confirmation parameter is the CardlessConfirmation type that
     * getCardlessPaymentConfirmation returns, and its message, transactionId and amount are sent
     * back with the service id and optional location.
     */
    override suspend fun confirmCardlessPayment(
        company: Company,
        service: Service,
        confirmation: CardlessConfirmation,
        location: Location?
    ): RepositoryResponse<TextTriple, CompanySuccessPayment> {
        return createCompaniesInterface()
            .confirmCardlessPayment(
                service.id,
                confirmation.message,
                confirmation.transactionId,
                confirmation.amount.amount.orZeroIfNaN(),
                confirmation.amount.currency.isoCode,
                location?.latitude,
                location?.longitude
            )
            .toRepositoryResponse()
    }
}
