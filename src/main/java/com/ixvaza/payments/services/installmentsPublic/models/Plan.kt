package com.ixvaza.payments.services.installmentsPublic.models

import com.ixvaza.payments.services.transaction.start.model.InstallmentType
import com.model.ixvaza.model.MaterialMoney
import java.io.Serializable

/** One payment plan: its number of installments, who finances it, its amount and total financial cost. */
data class Plan(
    val id: String,
    val description: String,
    val installment: Int,
    val type: InstallmentType,
    val amount: MaterialMoney,
    val totalFinancialCost: MaterialMoney,
) : Serializable
