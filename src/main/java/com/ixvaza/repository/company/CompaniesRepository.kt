/*
 * Declares the company payment operations: recharge and service company lists, account balance,
 * activation, bill lookup and payment, cardless payments, transport cards and phone recharges.
 * Suspend functions return a RepositoryResponse that carries either a typed error or the result.
 * The other functions report through a DataCallback's data, session-expiry and error methods. The
 * BillToPay values from getBillsToPayFor are what payServiceBill takes, and the
 * CardlessConfirmation from getCardlessPaymentConfirmation is what confirmCardlessPayment takes.
 */
package com.ixvaza.repository.company

import android.location.Location
import com.telvavel.ixvaza.model.CompaniesActivationRemoteError
import com.telvavel.ixvaza.model.CompaniesRemoteError
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryResponse
import com.model.ixvaza.mitaVan.model.BillToPay
import com.model.ixvaza.mitaVan.model.CardlessConfirmation
import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.mitaVan.model.CompanySuccessPayment
import com.model.ixvaza.mitaVan.model.Service
import com.model.ixvaza.mitaVan.model.TransportCardData
import com.model.ixvaza.model.MaterialMoney
import o.MoneyEntry
import o.TextTriple

interface CompaniesRepository {

    suspend fun getRechargeCompanies(): RepositoryResponse<CompaniesRemoteError, List<Company>>

    suspend fun getUserAccountBalance(): RepositoryResponse<CompaniesRemoteError, MoneyEntry>

    suspend fun getServicesCompanies():
            RepositoryResponse<CompaniesRemoteError, List<Company>>

    suspend fun activateRechargesAndServicesPay():
            RepositoryResponse<CompaniesActivationRemoteError, Unit>

    /**
     * The result comes through the callback rather than a return value, so callers must also
     * handle onSessionExpired and onError.
     */
    fun getBillsToPayFor(company: Company, service: Service, barcode: String, callback: DataCallback<List<BillToPay>>)

    fun payServiceBill(
            company: Company,
            service: Service,
            billToPay: BillToPay,
            token: String,
            location: Location?,
            callback: DataCallback<CompanySuccessPayment>
    )

    /**
     * Cardless operations report failures as a TextTriple rather than a company-specific error
     * type.
     */
    suspend fun getCardlessPaymentConfirmation(
            company: Company,
            service: Service,
            barcode: String
    ): RepositoryResponse<TextTriple, CardlessConfirmation>

    suspend fun confirmCardlessPayment(
            company: Company,
            service: Service,
            cardlessConfirmation: CardlessConfirmation,
            location: Location?
    ): RepositoryResponse<TextTriple, CompanySuccessPayment>

    fun getTransportCardBalance(operatorId: Int, cardNumber: String, callback: DataCallback<TransportCardData>)

    fun activateTransportCard(company: Company, operatorId: String, cardNumber: String, securityCode: String, callback: DataCallback<TransportCardData>)

    fun recharge(
            company: Company,
            phoneNumber: String,
            amountInPesos: MaterialMoney,
            location: Location?,
            callback: DataCallback<CompanySuccessPayment>
    )
}
