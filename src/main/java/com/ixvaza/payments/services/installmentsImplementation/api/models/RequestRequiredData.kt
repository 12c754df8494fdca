package com.ixvaza.payments.services.installmentsImplementation.api.models

/** The body of the payment plans request: the amount the plans are asked for. */
internal data class RequestRequiredData(
    val amount: Double,
)
