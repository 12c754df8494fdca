/*
 * Drives a payment webview screen by asking the payment button view model for a payment button
 * built from the request's sale cart, the current facturator and the login data. The request
 * result lives in paymentMethodManager, which feeds the success state, the loading source and the
 * error source registered in init. Back, loading and error handling are delegated to behavior
 * objects supplied by create. An unresolved error also requests going back, and finishing flips
 * completeNavigation to true.
 */
package com.ixvaza.payments.external.webview.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.telvavel.ixvaza.model.PaymentButtonServiceError
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.onboardingLoginDataServicePublic.loginData
import com.ixvaza.payments.external.model.ExternalPaymentRequest
import com.ixvaza.viewmodelutils.behavior.BackBehavior
import com.ixvaza.viewmodelutils.behavior.BackBehaviorWithEnablers
import com.ixvaza.viewmodelutils.behavior.ErrorBehavior
import com.ixvaza.viewmodelutils.behavior.ErrorBehaviorWithSources
import com.ixvaza.viewmodelutils.behavior.LoadingBehavior
import com.ixvaza.viewmodelutils.behavior.LoadingBehaviorWithSources
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.rawAmount
import o.BaseViewModel
import o.FacturatorHolder
import o.Labeled
import o.OperationResult2
import o.PaymentButton
import o.PaymentButtonViewModel
import o.PaymentWebviewError
import o.dataOnly
import o.failures
import o.loadingStates
import o.successes

internal class PaymentWebviewViewModel private constructor(
  val request: ExternalPaymentRequest,
  val paymentButtonViewModel: PaymentButtonViewModel,
  private val loginDataService: LoginDataService,
  private val facturatorHolder: FacturatorHolder,
  private val backBehavior: BackBehaviorWithEnablers,
  private val loadingBehavior: LoadingBehaviorWithSources,
  private val errorBehavior: ErrorBehaviorWithSources<PaymentWebviewError>
) : BaseViewModel(), BackBehavior by backBehavior,
  LoadingBehavior by loadingBehavior,
  ErrorBehavior<PaymentWebviewError> by errorBehavior {

  /* Payment Button's request result */
  private val paymentMethodManager =
    MutableStateFlow<OperationResult2<PaymentButtonServiceError, PaymentButton>?>(null).also { state ->
      viewModelScope.launch {
        // Collection starts as soon as the view model is built and ends with viewModelScope;
        // collectLatest writes only the newest result into the state, which stays null until the
        // first result arrives.
        requestedPaymentButton()
          .collectLatest { state.value = it }
      }
    }

  /**
   * Holds the latest successful payment button, or null before any success; Eagerly keeps it
   * collected even with no observer. It must stay declared after paymentMethodManager, since
   * properties initialize in declaration order.
   */
  val requestedPaymentURL = paymentMethodManager
    .filterNotNull()
    .successes()
    .stateIn(viewModelScope, SharingStarted.Eagerly, null)


  private val _completeNavigation = MutableStateFlow(false)
  val completeNavigation = _completeNavigation as StateFlow<Boolean>

  init {
    // The initial null of paymentMethodManager is dropped, so only actual request states reach the
    // loading behavior.
    loadingBehavior.addSources {
      this@PaymentWebviewViewModel.source(paymentMethodManager.filterNotNull().loadingStates())
    }
    // Each service error becomes a Labeled screen error whose label is the message: a
    // terms-and-conditions error keeps its termsID, and any other error is wrapped as Generic with
    // the inner error's message.
    errorBehavior.addSources {
      this@PaymentWebviewViewModel.source(
        paymentMethodManager
          .filterNotNull()
          .failures()
          .map { error ->
            when (error) {
              is PaymentButtonServiceError.TermsAndConditionsRequired -> Labeled(
                PaymentWebviewError.TermsAndConditions(error.termsID, error.message),
                error.message
              )
              is PaymentButtonServiceError.Other -> Labeled(
                PaymentWebviewError.Generic(error.error.message),
                error.error.message
              )
            }
          }
      )
    }
  }

  /**
   * Once true it stays true; further clicks change nothing, since the state flow ignores an equal
   * value.
   */
  fun onFinishClicked() = _completeNavigation.update { true }

  // An error that can't be resolved leaves the screen
  override fun onErrorNotResolved(error: Labeled<PaymentWebviewError>) {
    // The error delegate sees the error before the back request is made.
    errorBehavior.onErrorNotResolved(error)
    backRequested()
  }

  // Requests the payment button again whenever the facturator or the login data change; only the latest request answers
  private fun requestedPaymentButton(): Flow<OperationResult2<PaymentButtonServiceError, PaymentButton>> =
    combine(
      facturatorHolder.facturatorData.distinctUntilChanged().asFlow(),
      loginDataService.loginData.dataOnly().distinctUntilChanged().asFlow()
    ) { facturator, loginData ->
      paymentButtonViewModel.paymentButton(
        facturator.calculateTotal(request.saleCart).rawAmount,
        request.saleCart,
        loginData,
        facturator
      ).asFlow()
    }.flatMapLatest { it }

  companion object {
    /**
     * Each call builds fresh back, loading and error behaviors, so no two view models share that
     * state.
     */
    fun create(
      request: ExternalPaymentRequest,
      paymentButtonViewModel: PaymentButtonViewModel,
      loginDataService: LoginDataService,
      facturatorHolder: FacturatorHolder
    ): PaymentWebviewViewModel =
      PaymentWebviewViewModel(
        request,
        paymentButtonViewModel,
        loginDataService,
        facturatorHolder,
        BackBehaviorWithEnablers(),
        LoadingBehaviorWithSources(),
        ErrorBehaviorWithSources()
      )
  }
}
