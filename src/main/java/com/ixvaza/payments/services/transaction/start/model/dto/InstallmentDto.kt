/*
 * Holds one installment option as immutable data, pairing its type and tag with amounts, rate,
 * counts and a nullable plan code.
 */
package com.ixvaza.payments.services.transaction.start.model.dto

import com.ixvaza.payments.services.transaction.start.model.InstallmentTag
import com.ixvaza.payments.services.transaction.start.model.InstallmentType

/**
 * Equality and copy cover every field; callers that omit financialRate get 0.0, and callers that
 * omit tag get NONE.
 */
data class InstallmentDto(
    val type: InstallmentType,
    val name:String,
    val amountWithInterest:Double,
    val financialRate: Double = 0.0,
    val installmentId:Int,
    val quantity: Int,
    val gwInstallment: Int,
    val receivingAmount: Double,
    val paymentPlanCode: Int?,
    val tag: InstallmentTag = InstallmentTag.NONE
)
