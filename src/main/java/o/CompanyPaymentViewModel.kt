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
import com.model.ixvaza.mitaVan.model.Service
import kotlinx.coroutines.CoroutineScope

/**
 * Owns the payment screen state: receipt or session check, account balance, company lists,
 * activation and cardless confirmation, all run on the given scope.
 */
class CompanyPaymentViewModel(
    val repository: CompaniesRepository,
    internal val authService: AuthService,
    val sessionStore: SessionStore,
    val scope: CoroutineScope,
) {
    internal val billsLiveData = MutableLiveData<List<BillToPay>>()

    val receiptCheck = toMutableLiveData(authService.authenticated.ofResult<ReceiptState, Boolean>(
        onSessionExpired = { OperationResult.Ok(ReceiptState.Error(AppError.SessionExpired)) },
        onFailure = { error ->
            OperationResult.Ok(
                ReceiptState.Error(
                    AppError.Failure(
                        error.code,
                        error.message,
                    )
                )
            )
        },
    ))

    /**
     * Wrapping the receipt check lets refresh() re-run the chain below without creating a new
     * LiveData, so existing observers stay attached.
     */
    internal val receiptSwitch = SwitchableLiveData(receiptCheck)

    // The account balance is only requested while the user is authenticated.
    private var paymentMethod = receiptSwitch.switchMap { isValidReceipt ->
        if (isValidReceipt) {
            // A fresh ResultLiveData is built on each true value, so every refresh issues a new
            // balance request.
            loadAccountBalance()
        } else {
            // A false value never reaches the repository and gives the same session-expired state
            // that the auth check itself reports.
            MutableLiveData(OperationResult.Ok(ReceiptState.Error(AppError.SessionExpired)))
        }
    }

    val bills: LiveData<List<BillToPay>> = mapLiveData(billsLiveData) { billsToPay ->
        billsToPay
    }

    /**
     * Companies and services reload whenever this emits, including when the session-expired error
     * is emitted, so they are also fetched after the session ends.
     */
    val paymentMethods = paymentMethod

    val companies = paymentMethods.switchMap {
        // The emitted payment-method value is ignored; only the fact that it changed triggers a
        // new fetch.
        fetchWith(repository::getRechargeCompanies)
    }
    val services = paymentMethods.switchMap {
        fetchWith(repository::getServicesCompanies)
    }

    private fun fetchWith(
        getCompanies: suspend () -> RepositoryResponse<CompaniesRemoteError, List<Company>>,
    ) = ResultLiveData.of(scope, {
        val companiesResponse = getCompanies()
        postValue(companiesResponse.mapResponse(
            mapError = { error ->
                when (error) {
                    is Error.Request ->
                        ReceiptState.Error(AppError.Failure())
                    is Error.Response ->
                        ReceiptState.Error(
                            AppError.Failure(message = error.message)
                        )
                    is Error.IO ->
                        ReceiptState.Error(
                            AppError.Failure(message = error.reason.toString())
                        )
                    is Error.Authentication -> {
                        // An authentication error ends the session before the error is returned,
                        // so every observer of the auth state reacts as well as this result.
                        authService.expireSession()
                        ReceiptState.Error(AppError.SessionExpired)
                    }
                }
            },
            mapSuccess = ::defaultSuccessMapper
        ))
    })

    private fun loadAccountBalance() = ResultLiveData.of(scope, {
        val balance = repository.getUserAccountBalance()
        postValue(balance.mapResponse(
            mapError = { error ->
                when (error) {
                    is Error.Request ->
                        when (val remoteError = error.error) {
                            is CompaniesRemoteError.TermsAndConditionsRequired ->
                                ReceiptState.TermsRequired(
                                    termsID = remoteError.termsID,
                                    theMessage = remoteError.message,
                                )
                            is CompaniesRemoteError.RechargesAndServicesPayActivationRequired ->
                                ReceiptState.ActivationRequired(theMessage = remoteError.message)
                            is CompaniesRemoteError.Other ->
                                ReceiptState.Error(
                                    AppError.Failure(code = remoteError.error.code)
                                )
                        }
                    is Error.Response ->
                        ReceiptState.Error(
                            AppError.Failure(message = error.message)
                        )
                    is Error.IO ->
                        ReceiptState.Error(
                            AppError.Failure(message = error.reason.toString())
                        )
                    is Error.Authentication -> {
                        // This expires the session as the fetches do, which pushes false through
                        // the receipt check and replaces the balance with the session-expired
                        // state.
                        authService.expireSession()
                        ReceiptState.Error(AppError.SessionExpired)
                    }
                }
            },
            mapSuccess = ::defaultSuccessMapper
        ))
    })

    fun activateRechargesAndServicesPay() = ResultLiveData.of(scope, {
        val activation = repository.activateRechargesAndServicesPay()
        postValue(activation.mapResponse(
            mapError = { error ->
                when (error) {
                    is Error.Request ->
                        when (val remoteError = error.error) {
                            is CompaniesActivationRemoteError.InvalidLegalRepresentative ->
                                ValidationResult.Invalid(errorMessage = remoteError.details)
                            is CompaniesActivationRemoteError.Other ->
                                ValidationResult.Error(
                                    AppError.Failure(message = remoteError.details)
                                )
                        }
                    is Error.Response ->
                        ValidationResult.Error(
                            AppError.Failure(message = error.message)
                        )
                    is Error.IO ->
                        ValidationResult.Error(
                            AppError.Failure(message = error.reason.toString())
                        )
                    is Error.Authentication -> {
                        authService.expireSession()
                        ValidationResult.Error(AppError.SessionExpired)
                    }
                }
            },
            mapSuccess = ::defaultSuccessMapper
        ))
    })

    fun confirmCardlessPayment(
        company: Company,
        service: Service,
        cardlessConfirmation: CardlessConfirmation,
        location: Location?,
    ) = ResultLiveData.of(scope, {
        // The location may be null, so a confirmation is still sent when no location could be
        // obtained.
        val confirmationOrError = repository.confirmCardlessPayment(
            company = company,
            service = service,
            cardlessConfirmation = cardlessConfirmation,
            location = location,
        )
        postValue(confirmationOrError.mapResponse(
            mapError = { error ->
                error.mapError {
                    authService.expireSession()
                }
            },
            mapSuccess = ::defaultSuccessMapper,
        ))
    })
}
