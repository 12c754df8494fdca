/*
 * Defines the contract for fetching installment payment plans and confirming a chosen plan; each
 * call returns LiveData that observers watch for an OperationResult2 typed with ServiceError and
 * the payload.
 */
package com.ixvaza.payments.services.installmentsPublic.service

import androidx.lifecycle.LiveData
import com.ixvaza.payments.services.installmentsPublic.models.ConfirmPaymentPlanRequest
import com.ixvaza.payments.services.installmentsPublic.models.PaymentPlans
import com.ixvaza.payments.services.installmentsPublic.models.PaymentPlansRequest
import o.OperationResult2
import o.TextTriple as ServiceError

interface InstallmentsService {

    fun getPaymentPlans(request: PaymentPlansRequest): LiveData<OperationResult2<ServiceError, PaymentPlans>>

    /**
     * A successful confirmation carries no data, so Unit only signals completion.
     */
    fun confirmPaymentPlan(request: ConfirmPaymentPlanRequest): LiveData<OperationResult2<ServiceError, Unit>>
}
