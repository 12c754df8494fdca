package com.ixvaza.payments.services.installmentsPublic.models

/** Confirms the plan [planId] for the payment [refNumber]. */
data class ConfirmPaymentPlanRequest(
    val refNumber: String,
    val planId: String,
)
