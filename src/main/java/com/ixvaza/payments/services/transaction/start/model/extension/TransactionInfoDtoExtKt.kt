/*
 * Converts the transport DTOs of a transaction-start response into domain models, passing one
 * caller-supplied currency down through every nesting level. The top-level converter delegates to
 * the transaction and installments converters, and the installments list is mapped item by item.
 * Each raw amount is paired with that currency to form a MaterialMoney, so no currency is read
 * from the DTOs themselves.
 */
package com.ixvaza.payments.services.transaction.start.model.extension

import com.ixvaza.payments.services.transaction.start.model.CancelData
import com.ixvaza.payments.services.transaction.start.model.CardType
import com.ixvaza.payments.services.transaction.start.model.Confirmation
import com.ixvaza.payments.services.transaction.start.model.Installment
import com.ixvaza.payments.services.transaction.start.model.InstallmentTag
import com.ixvaza.payments.services.transaction.start.model.InstallmentType
import com.ixvaza.payments.services.transaction.start.model.InstallmentsData
import com.ixvaza.payments.services.transaction.start.model.SaleData
import com.ixvaza.payments.services.transaction.start.model.TransactionData
import com.ixvaza.payments.services.transaction.start.model.TransactionInfo
import com.ixvaza.payments.services.transaction.start.model.dto.InstallmentDto
import com.ixvaza.payments.services.transaction.start.model.dto.InstallmentsDataDto
import com.ixvaza.payments.services.transaction.start.model.dto.TransactionDataDto
import com.ixvaza.payments.services.transaction.start.model.dto.TransactionInfoDto
import com.model.ixvaza.model.MaterialMoney
import o.Currency2 as Currency

/**
 * A null installmentsData or transactionData stays null in the result instead of being converted.
 */
fun TransactionInfoDto.convertToTransactionInfo(currency: Currency) =
    TransactionInfo(
        installmentsData = installmentsData?.convertToInstallmentsData(currency),
        transactionData = transactionData?.convertToTransactionData(currency),
        applicationKey = applicationKey,
    )

/**
 * Only the amount is wrapped with the given currency; confirmation, sale and cancel data are
 * copied across as-is.
 */
fun TransactionDataDto.convertToTransactionData(currency: Currency) =
    TransactionData(
        timeZone = timeZone,
        money = MaterialMoney(moneyAmount, currency),
        confirmation = confirmation,
        saleData = saleData,
        cancelData = cancelData,
    )

/**
 * The installments list is converted with the same currency, so every nested amount shares it.
 */
fun InstallmentsDataDto.convertToInstallmentsData(currency: Currency) =
    InstallmentsData(
        name = name,
        brand = brand,
        type = type,
        securityCodeLength = securityCodeLength,
        imageUrl = imageUrl,
        installments = installments.convertToInstallments(currency),
    )

/**
 * Keeps list order; an empty list yields an empty list.
 */
fun List<InstallmentDto>.convertToInstallments(currency: Currency) = map { it.convertToInstallment(currency) }

/**
 * Both ids become strings via toString, and both amounts get the same currency.
 */
fun InstallmentDto.convertToInstallment(currency: Currency) =
    Installment(
        type = type,
        name = name,
        amountWithInterest = MaterialMoney(amountWithInterest, currency),
        financialRate = financialRate,
        installmentId = installmentId.toString(),
        quantity = quantity,
        gwInstallmentId = gwInstallment.toString(),
        receivingAmount = MaterialMoney(receivingAmount, currency),
        paymentPlanCode = paymentPlanCode,
        tag = tag,
    )
