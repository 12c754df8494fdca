package com.ixvaza.payments.services.installmentsImplementation.repository

import com.ixvaza.payments.services.installmentsImplementation.api.InstallmentsNetworkApi
import com.ixvaza.payments.services.installmentsImplementation.api.models.ConfirmRequestData
import com.ixvaza.payments.services.installmentsImplementation.api.models.PaymentPlansDto
import com.ixvaza.payments.services.installmentsImplementation.api.models.RequestRequiredData
import com.ixvaza.payments.services.installmentsPublic.models.ConfirmPaymentPlanRequest
import com.ixvaza.payments.services.installmentsPublic.models.PaymentPlansRequest
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponseEvent
import o.TextTriple

/** Asks the backend for a payment's plans and confirms the chosen one. */
internal class InstallmentsRepositoryApi(private val api: InstallmentsNetworkApi) : InstallmentsRepository {

    override suspend fun getPaymentPlans(request: PaymentPlansRequest): RepositoryResponse<TextTriple, PaymentPlansDto> =
        api.getPaymentPlans(request.refNumber, RequestRequiredData(request.amount.amount)).toRepositoryResponse()

    /** The confirmation's answer carries nothing the service reads: a success is an event. */
    override suspend fun confirmPaymentPlan(request: ConfirmPaymentPlanRequest): RepositoryResponse<TextTriple, Unit> =
        api.confirmPaymentPlan(request.refNumber, ConfirmRequestData(request.planId)).toRepositoryResponseEvent()
}
