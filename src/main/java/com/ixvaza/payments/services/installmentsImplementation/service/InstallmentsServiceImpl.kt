/*
 * Exposes installment plan lookup and plan confirmation as LiveData. Each request runs a
 * repository call through launchLiveData on the injected scope and posts the converted outcome.
 * Errors go through toOperationError with a callback that calls AuthService.expireSession. Only
 * lookups also log an installment error and map the DTO to PaymentPlans.
 */
package com.ixvaza.payments.services.installmentsImplementation.service

import androidx.lifecycle.LiveData

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.services.installmentsImplementation.analytics.InstallmentsServiceEventLogger
import com.ixvaza.payments.services.installmentsImplementation.api.models.PaymentPlansDto
import com.ixvaza.payments.services.installmentsImplementation.mappers.toPaymentPlan
import com.ixvaza.payments.services.installmentsImplementation.repository.InstallmentsRepository
import com.ixvaza.payments.services.installmentsPublic.models.ConfirmPaymentPlanRequest
import com.ixvaza.payments.services.installmentsPublic.models.PaymentPlans
import com.ixvaza.payments.services.installmentsPublic.models.PaymentPlansRequest
import com.ixvaza.payments.services.installmentsPublic.service.InstallmentsService

import kotlinx.coroutines.CoroutineScope

import o.OperationResult2
import o.TextTriple
import common.launchLiveData
import common.toOperationError
import common.toOperationResult
import common.transform

/**
 * The constructor is internal, so callers outside this module cannot build the class themselves;
 * the same scope is passed to both launchLiveData calls.
 */
class InstallmentsServiceImpl internal constructor(
    private val authService: AuthService,
    private val repository: InstallmentsRepository,
    private val eventLogger: InstallmentsServiceEventLogger,
    private val scope: CoroutineScope,
) : InstallmentsService {

    /**
     * The result is first built as an OperationResult2 over PaymentPlansDto; transform then
     * applies the mapper, which converts the DTO using the currency of the requested amount.
     */
    override fun getPaymentPlans(
        request: PaymentPlansRequest
    ): LiveData<OperationResult2<TextTriple, PaymentPlans>> =
        transform(
            launchLiveData<OperationResult2<TextTriple, PaymentPlansDto>>(scope) {
                val response = repository.getPaymentPlans(request)
                // The error lambda logs an installment error before converting it.
                postValue(
                    toOperationResult(response, { error ->
                        eventLogger.logInstallmentError()
                        toOperationError(error) { authService.expireSession() }
                    })
                )
            }
        ) { dto -> dto.toPaymentPlan(request.amount.currency) }

    /**
     * Unlike lookup, confirmation logs no analytics event and needs no mapping, so its LiveData
     * carries Unit directly.
     */
    override fun confirmPaymentPlan(
        request: ConfirmPaymentPlanRequest
    ): LiveData<OperationResult2<TextTriple, Unit>> =
        launchLiveData(scope) {
            val response = repository.confirmPaymentPlan(request)
            postValue(
                toOperationResult(response, { error ->
                    toOperationError(error) { authService.expireSession() }
                })
            )
        }
}
