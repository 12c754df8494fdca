/*
 * Converts an installments API response into public payment-plan models. Card data is copied field
 * by field, and each plan DTO is mapped in list order. Each plan's amount and total financial cost
 * are paired with a currency the caller supplies.
 */
package com.ixvaza.payments.services.installmentsImplementation.mappers

import com.ixvaza.payments.services.installmentsImplementation.api.models.PaymentPlansDto
import com.ixvaza.payments.services.installmentsImplementation.api.models.PlanDto
import com.ixvaza.payments.services.installmentsPublic.models.CardData
import com.ixvaza.payments.services.transaction.start.model.InstallmentType
import com.ixvaza.payments.services.installmentsPublic.models.PaymentPlans
import com.ixvaza.payments.services.installmentsPublic.models.Plan
import com.model.ixvaza.model.MaterialMoney
import common.Currency

/**
 * The currency does not come from the DTO, so every plan in the result carries the same
 * caller-given currency. An empty plans list yields an empty list alongside the mapped card data.
 */
internal fun PaymentPlansDto.toPaymentPlan(currency: Currency): PaymentPlans {
    val cardDataMapped = with(cardData) {
        CardData(bin = bin, scheme = scheme, type = type)
    }
    val plansMapped = plans.convertToPlanList(currency)
    return PaymentPlans(cardData = cardDataMapped, plans = plansMapped)
}

internal fun List<PlanDto>.convertToPlanList(currency: Currency): List<Plan> {
    return map { planDto -> planDto.toPlan(currency) }
}

internal fun PlanDto.toPlan(currency: Currency): Plan {
    // This local is declared as InstallmentType. Inside the with block below, it shadows the
    // receiver's own type property.
    val type: InstallmentType = type
    return with(this) {
        Plan(
            id = id,
            description = description,
            installment = installment,
            type = type,
            amount = MaterialMoney(amount = amount, currency = currency),
            totalFinancialCost = MaterialMoney(amount = totalFinancialCost, currency = currency)
        )
    }
}
