/*
 * Builds the LiveData graph behind the companies payment screen. The authentication state from
 * authService becomes receiptCheck, which is wrapped in a SwitchableLiveData; each value that
 * switchMapSuccess passes on either loads the account balance or emits a session-expired error.
 * That result, paymentMethods, drives two switchMaps that refetch the recharge and the service
 * company lists, or that repeat the same expired error instead of fetching. Every repository call
 * runs in the shared scope through ResultLiveData.of and maps each RepositoryResponse error kind
 * into a screen state. Bills arrive separately, through billsLiveData, which CompaniesDataCallback
 * fills.
 */
package o

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.telvavel.ixvaza.model.CompaniesActivationRemoteError
import com.telvavel.ixvaza.model.CompaniesRemoteError
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.company.CompaniesRepository
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.RepositoryResponse.Error
import com.model.ixvaza.mitaVan.model.BillToPay
import com.model.ixvaza.mitaVan.model.CardlessConfirmation
import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.mitaVan.model.CompanySuccessPayment
import com.model.ixvaza.mitaVan.model.Service
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.map
import com.telvavel.ixvaza.responseAdapter.IOFailureReason
import support.mapFailure
import o.ShareableReceipt as ReceiptState

class CompanyPaymentViewModel(
    val repository: CompaniesRepository,
    internal val authService: AuthService,
    val sessionStore: SessionStore,
    val scope: CoroutineScope,
) {
    /**
     * Written by CompaniesDataCallback and exposed read-only through bills.
     */
    internal val billsLiveData = MutableLiveData<List<BillToPay>>()

    /**
     * Failures of the authenticated source become ReceiptState errors: not being authenticated
     * gives SessionExpired, and any other error keeps its code and message in AppError.Failure.
     */
    val receiptCheck = (authService.authenticated.mapFailure<ReceiptState>(
        notAuthenticated = { OperationResult2.Error(ReceiptState.Other(AppError.SessionExpired)) },
        onError = { error ->
            OperationResult2.Error(
                ReceiptState.Other(
                    AppError.Failure(
                        error.code,
                        error.message,
                    )
                )
            )
        },
    )).toMutableLiveData()

    /**
     * The balance and both company lists hang off this source; PaymentSuccessHandler calls its
     * refresh() after a successful payment.
     */
    internal val receiptSwitch = SwitchableLiveData(receiptCheck)

    // The account balance is only requested while the user is authenticated.
    private var paymentMethod = receiptSwitch.switchMapSuccess { isValidReceipt ->
        if (isValidReceipt) {
            // Builds a new ResultLiveData, and so a new balance request, for every true value.
            loadAccountBalance()
        } else {
            // This carries the same error payload that fetchUnlessExpired compares against, so
            // both company lists skip their fetch for it.
            MutableLiveData(OperationResult2.Error(ReceiptState.Other(AppError.SessionExpired)))
        }
    }

    /**
     * The identity map only hides the mutable type from readers.
     */
    val bills: LiveData<List<BillToPay>> = billsLiveData.map { billsToPay ->
        billsToPay
    }

    /**
     * Companies and services reload whenever this emits, except when the session-expired error is
     * emitted, which they then report instead of fetching after the session ends.
     */
    val paymentMethods = paymentMethod

    val companies = paymentMethods.switchMap {
        // Apart from the session-expired state, the emitted payment-method value is ignored; only
        // the fact that it changed triggers a new fetch.
        fetchUnlessExpired(it, repository::getRechargeCompanies)
    }
    /**
     * Same rule as companies, but against the services endpoint.
     */
    val services = paymentMethods.switchMap {
        fetchUnlessExpired(it, repository::getServicesCompanies)
    }

    // The balance, the recharge and bill-payment company lists and the reload, under the names the companies screen's
    // view model (LoginDataViewModel2) reads them.
    val companiesResult get() = paymentMethods
    val rechargeCompanies get() = companies
    val paymentCompanies get() = services
    val closeEvent get() = receiptSwitch

    /**
     * A value that is not an Error, or an Error whose payload differs from Other(SessionExpired),
     * starts fetchWith. For example, a balance Failure with a message still fetches; only the
     * expired payload yields the constant error LiveData.
     */
    private fun fetchUnlessExpired(
        emitted: Any?,
        getCompanies: suspend () -> RepositoryResponse<CompaniesRemoteError, List<Company>>,
    ): LiveData<OperationResult2<ReceiptState, List<Company>>> {
        val expired = OperationResult2.Error<ReceiptState, List<Company>>(ReceiptState.Other(AppError.SessionExpired))
        // Error has no equals of its own, so the error it carries is compared.
        return if ((emitted as? OperationResult2.Error<*, *>)?.error == expired.error) MutableLiveData(expired)
        else fetchWith(getCompanies)
    }

    /**
     * Each call runs getCompanies once in scope and posts exactly one mapped value, either the
     * mapped success or an error state.
     */
    private fun fetchWith(
        getCompanies: suspend () -> RepositoryResponse<CompaniesRemoteError, List<Company>>,
    ) = ResultLiveData.of<OperationResult2<ReceiptState, List<Company>>>(scope, {
        val companiesResponse = getCompanies()
        // Request errors become a bare Failure() here, unlike loadAccountBalance, which inspects
        // the remote error. IO errors carry reason.toString() as their message.
        postValue(companiesResponse.mapResponse(
            onError = { error ->
                when (error) {
                    is Error.Request ->
                        ReceiptState.Other(AppError.Failure())
                    is Error.Response ->
                        ReceiptState.Other(
                            AppError.Failure(message = error.message)
                        )
                    is Error.IO ->
                        ReceiptState.Other(
                            AppError.Failure(message = error.reason.toString())
                        )
                    is Error.Authentication -> {
                        // Ends the session in authService before reporting SessionExpired, as each
                        // mapper in this class does for Authentication errors.
                        authService.expireSession()
                        ReceiptState.Other(AppError.SessionExpired)
                    }
                }
            },
            onSuccess = ::defaultSuccessMapper
        ))
    })

    /**
     * Request errors are split by their remote type: terms and activation requirements become
     * their own ReceiptState variants with their ids and messages, and any other remote error
     * keeps only its code.
     */
    private fun loadAccountBalance() = ResultLiveData.of<OperationResult2<ReceiptState, MoneyEntry>>(scope, {
        val balance = repository.getUserAccountBalance()
        postValue(balance.mapResponse(
            onError = { error ->
                when (error) {
                    is Error.Request ->
                        when (val remoteError = error.error) {
                            is CompaniesRemoteError.TermsAndConditionsRequired ->
                                ReceiptState.TermsAndConditionsRequired(
                                    termsID = remoteError.termsID,
                                    message = remoteError.message,
                                )
                            is CompaniesRemoteError.RechargesAndServicesPayActivationRequired ->
                                ReceiptState.RechargesAndServicesPayActivationRequired(message = remoteError.message)
                            is CompaniesRemoteError.Other ->
                                ReceiptState.Other(
                                    AppError.Failure(code = remoteError.error.code)
                                )
                        }
                    is Error.Response ->
                        ReceiptState.Other(
                            AppError.Failure(message = error.message)
                        )
                    is Error.IO ->
                        ReceiptState.Other(
                            AppError.Failure(message = error.reason.toString())
                        )
                    is Error.Authentication -> {
                        authService.expireSession()
                        ReceiptState.Other(AppError.SessionExpired)
                    }
                }
            },
            onSuccess = ::defaultSuccessMapper
        ))
    })

    /**
     * Not part of the graph: each call builds its own ResultLiveData for one activation request.
     * An InvalidLegalRepresentative rejection carries its details into
     * LegalRepresentativeRequired.
     */
    fun activateRechargesAndServicesPay() = ResultLiveData.of<OperationResult2<ValidationResult, Unit>>(scope, {
        val activation = repository.activateRechargesAndServicesPay()
        postValue(activation.mapResponse(
            onError = { error ->
                when (error) {
                    is Error.Request ->
                        when (val remoteError = error.error) {
                            is CompaniesActivationRemoteError.InvalidLegalRepresentative ->
                                ValidationResult.LegalRepresentativeRequired(remoteError.details)
                            is CompaniesActivationRemoteError.Other ->
                                ValidationResult.Other(
                                    OperationResult.Error(remoteError.details)
                                )
                        }
                    is Error.Response ->
                        ValidationResult.Other(
                            OperationResult.Error(error.message)
                        )
                    is Error.IO ->
                        ValidationResult.Other(
                            OperationResult.Error(error.reason.toString())
                        )
                    is Error.Authentication -> {
                        authService.expireSession()
                        // Here the session loss surfaces as an OperationResult.Error with
                        // IOFailureReason.Authentication, not as AppError.SessionExpired.
                        ValidationResult.Other(OperationResult.Error(reason = IOFailureReason.Authentication))
                    }
                }
            },
            onSuccess = ::defaultSuccessMapper
        ))
    })

    /**
     * The location is null when the location step ended with an error, and it is passed to the
     * repository unchanged.
     */
    fun confirmCardlessPayment(
        company: Company,
        service: Service,
        cardlessConfirmation: CardlessConfirmation,
        location: Location?,
    ) = ResultLiveData.of<OperationResult2<AppError, CompanySuccessPayment>>(scope, {
        val confirmationOrError = repository.confirmCardlessPayment(
            company = company,
            service = service,
            cardlessConfirmation = cardlessConfirmation,
            location = location,
        )
        // AppError, as the confirmation screen's mediator (ConfirmCardlessPaymentCallback) holds it.
        postValue(confirmationOrError.mapResponse(
            onError = { error ->
                when (error) {
                    is Error.Request -> AppError.Failure(error.error.code, error.error.message)
                    is Error.Response -> AppError.Failure(message = error.message)
                    is Error.IO -> AppError.Failure(message = error.reason.toString())
                    is Error.Authentication -> {
                        authService.expireSession()
                        AppError.SessionExpired
                    }
                }
            },
            onSuccess = ::defaultSuccessMapper,
        ))
    })
}
