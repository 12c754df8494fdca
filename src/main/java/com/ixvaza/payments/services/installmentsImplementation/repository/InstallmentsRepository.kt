/*
 * Declares the suspending installments data-source contract, which fetches payment plans as a raw
 * DTO and confirms a chosen plan.
 */
package com.ixvaza.payments.services.installmentsImplementation.repository

import com.ixvaza.payments.services.installmentsImplementation.api.models.PaymentPlansDto
import com.ixvaza.payments.services.installmentsPublic.models.ConfirmPaymentPlanRequest
import com.ixvaza.payments.services.installmentsPublic.models.PaymentPlansRequest
import com.ixvaza.repository.core.RepositoryResponse
import o.TextTriple as RepositoryError

internal interface InstallmentsRepository {

    suspend fun getPaymentPlans(request: PaymentPlansRequest): RepositoryResponse<RepositoryError, PaymentPlansDto>

    /**
     * On success this carries Unit, so callers learn only whether confirmation succeeded or which
     * RepositoryError came back.
     */
    suspend fun confirmPaymentPlan(request: ConfirmPaymentPlanRequest): RepositoryResponse<RepositoryError, Unit>
}
