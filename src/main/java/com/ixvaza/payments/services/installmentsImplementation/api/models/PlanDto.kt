package com.ixvaza.payments.services.installmentsImplementation.api.models

import com.ixvaza.payments.services.transaction.start.model.InstallmentType

/** One payment plan of the answer, as read from JSON; the amounts are in the sale's currency. */
internal data class PlanDto(
    val id: String,
    val description: String,
    val installment: Int,
    val type: InstallmentType,
    val amount: Double,
    val totalFinancialCost: Double,
)
