package com.ixvaza.payments.services.installmentsImplementation.api.models

/** The body of the plan confirmation: the plan chosen for the payment. */
internal data class ConfirmRequestData(
    val planId: String,
)
