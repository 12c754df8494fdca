/*
 * Wraps another CompaniesRepository and serves only the two company-list lookups through a
 * synchronous cache, passing every other call straight to the wrapped repository.
 * getRechargeCompanies and getServicesCompanies go through the trait's retrieveFromCacheIfValid,
 * each under its own key, so the two lists are stored and expire independently. Payments,
 * balances, bill lookups, confirmations and activations are never cached, so each call reaches the
 * wrapped repository. One shared policy provider sets how long either stored list is kept.
 */
package com.ixvaza.repository.company

import android.location.Location
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryWithSyncCacheTrait
import com.ixvaza.repository.core.cache.CacheKey
import com.ixvaza.repository.core.cache.CachePolicyProvider
import com.ixvaza.repository.core.cache.SyncCache
import com.ixvaza.repository.core.cache.policy.CachePolicy
import com.ixvaza.repository.core.cache.policy.PolicyDuration
import com.ixvaza.repository.utils.minutes
import com.model.ixvaza.mitaVan.model.BillToPay
import com.model.ixvaza.mitaVan.model.CardlessConfirmation
import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.mitaVan.model.CompanySuccessPayment
import com.model.ixvaza.mitaVan.model.Service
import com.model.ixvaza.mitaVan.model.TransportCardData
import com.model.ixvaza.model.MaterialMoney

internal class CompaniesRepositoryCache(
    private val repository: CompaniesRepository,
    private val cache: SyncCache
) : RepositoryWithSyncCacheTrait(), CompaniesRepository {

    /**
     * The trailing block is the loader handed to retrieveFromCacheIfValid; it asks the wrapped
     * repository, and the result is associated with the COMPANIES_RECHARGE key.
     */
    override suspend fun getRechargeCompanies() = retrieveFromCacheIfValid(
        cache,
        Keys.COMPANIES_RECHARGE,
        cachePolicyProvider,
        false
    ) {
        repository.getRechargeCompanies()
    }


    /**
     * Uses a different key from the recharge list, so the services list never replaces it or is
     * returned in its place.
     */
    override suspend fun getServicesCompanies() = retrieveFromCacheIfValid(
        cache,
        Keys.COMPANIES_SERVICES,
        cachePolicyProvider,
        false
    ) {
        repository.getServicesCompanies()
    }

    override fun recharge(
        company: Company,
        accountNumber: String,
        amount: MaterialMoney,
        retryLocation: Location?,
        receiver: DataCallback<CompanySuccessPayment>
    ) {
        repository.recharge(company, accountNumber, amount, retryLocation, receiver)
    }

    override fun payServiceBill(
        company: Company,
        service: Service,
        bill: BillToPay,
        referenceData: String,
        retryLocation: Location?,
        callback: DataCallback<CompanySuccessPayment>,
    ) {
        repository.payServiceBill(
            company,
            service,
            bill,
            referenceData,
            retryLocation,
            callback,
        )
    }

    /**
     * The balance bypasses the cache, so every call reflects the wrapped repository's current
     * answer.
     */
    override suspend fun getUserAccountBalance() = repository.getUserAccountBalance()


    override fun getTransportCardBalance(
        operationId: Int,
        cardId: String,
        receiver: DataCallback<TransportCardData>
    ) {
        repository.getTransportCardBalance(operationId, cardId, receiver)
    }

    override suspend fun getCardlessPaymentConfirmation(
        company: Company,
        service: Service,
        accountNumber: String,
    ) = repository.getCardlessPaymentConfirmation(company, service, accountNumber)

    override fun getBillsToPayFor(
        company: Company,
        service: Service,
        accountNumber: String,
        receiver: DataCallback<List<BillToPay>>,
    ) {
        repository.getBillsToPayFor(company, service, accountNumber, receiver)
    }

    /**
     * The incoming retryLocation is forwarded under the wrapped method's parameter name location.
     */
    override suspend fun confirmCardlessPayment(
        company: Company,
        service: Service,
        cardlessConfirmation: CardlessConfirmation,
        retryLocation: Location?,
    ) = repository.confirmCardlessPayment(
        company = company,
        service = service,
        cardlessConfirmation = cardlessConfirmation,
        location = retryLocation,
    )

    override fun activateTransportCard(
        company: Company,
        accountNumber: String,
        cardId: String,
        ticket: String,
        receiver: DataCallback<TransportCardData>
    ) {
        repository.activateTransportCard(company, accountNumber, cardId, ticket, receiver)
    }

    override suspend fun activateRechargesAndServicesPay() =
        repository.activateRechargesAndServicesPay()

    private companion object {
        object Keys {
            private const val COMPANIES_RECHARGE_KEY = "COMPANIES_RECHARGE"
            /**
             * Both keys are built from the raw List class, so the element type exists only in the
             * declared val type and the string name alone tells the two keys apart.
             */
            val COMPANIES_RECHARGE: CacheKey<List<Company>> =
                CacheKey(List::class.java, COMPANIES_RECHARGE_KEY)

            private const val COMPANIES_SERVICES_KEY = "COMPANIES_SERVICES"
            val COMPANIES_SERVICES: CacheKey<List<Company>> =
                CacheKey(List::class.java, COMPANIES_SERVICES_KEY)
        }
    }

    // Cached company lists stay valid for 15 minutes.
    private val cachePolicyProvider = object : CachePolicyProvider<List<Company>> {
        // The list contents are ignored, so an empty list gets the same duration as a full one.
        override fun provideFor(data: List<Company>): CachePolicy = PolicyDuration(minutes(15))
    }
}
