/*
 * Holds the data a gateway request needs for a sale, refund or cancellation, as one immutable
 * record per kind of operation. The sealed base keeps the fields every operation shares: totals,
 * merchant and establishment, ticket, terminal and reference numbers, card data, account type,
 * application key and timestamp. Each nested subclass passes its arguments to that base by name.
 * Sale adds an optional payment plan, while Refund and Cancel add a parent reference number, so
 * callers branch on the subclass with a when over these types.
 */
package com.ixvaza.payments.transaction.processor.gateway

import com.ixvaza.cps.model.model.AccountType
import com.ixvaza.payments.transaction.model.gateway.GwEstablishment
import com.ixvaza.payments.transaction.model.gateway.GwMerchant
import com.ixvaza.payments.transaction.model.gateway.GwPaymentPlan
import com.ixvaza.payments.transaction.model.transaction.TransactionTotal
import com.ixvaza.reader.model.card.AdditionalCardData
import org.joda.time.DateTime

/**
 * These are plain classes, not data classes, so no equals, hashCode or copy is generated and two
 * instances compare by identity. accountType is nullable but has no default, so every constructor
 * call must pass it, even if only as null.
 */
sealed class GatewayTransactionData(
        val transactionTotal: TransactionTotal,
        val merchant: GwMerchant,
        val establishment: GwEstablishment,
        val ticketNumber: String,
        val terminalId: String,
        val refNumber: String,
        val additionalCardData: AdditionalCardData,
        val fallbackEnabled: Boolean = false,
        val externalData: String? = null,
        val accountType: AccountType?,
        val applicationKey: String,
        val dateTime: DateTime
) {

    /**
     * paymentPlan comes after the defaulted fallbackEnabled, so a caller relying on that default
     * must name each later argument. For example, Sale(total, m, e, "12", "T1", "R9", card,
     * paymentPlan = null, accountType = null, applicationKey = k, dateTime = now) gives
     * fallbackEnabled false and externalData null.
     */
    class Sale(transactionTotal: TransactionTotal,
               merchant: GwMerchant,
               establishment: GwEstablishment,
               ticketNumber: String,
               terminalId: String,
               refNumber: String,
               additionalCardData: AdditionalCardData,
               fallbackEnabled: Boolean = false,
               val paymentPlan: GwPaymentPlan?,
               externalData: String? = null,
               accountType: AccountType?,
               applicationKey: String,
               dateTime: DateTime) : GatewayTransactionData(
            transactionTotal = transactionTotal,
            merchant = merchant,
            establishment = establishment,
            ticketNumber = ticketNumber,
            terminalId = terminalId,
            refNumber = refNumber,
            additionalCardData = additionalCardData,
            fallbackEnabled = fallbackEnabled,
            externalData = externalData,
            accountType = accountType,
            applicationKey = applicationKey,
            dateTime = dateTime
    )

    /**
     * parentRefNumber is required and stays on this subclass; the base never receives it, so code
     * holding a GatewayTransactionData must check for Refund before reading it.
     */
    class Refund(
            transactionTotal: TransactionTotal,
            merchant: GwMerchant,
            establishment: GwEstablishment,
            ticketNumber: String,
            terminalId: String,
            refNumber: String,
            additionalCardData: AdditionalCardData,
            fallbackEnabled: Boolean = false,
            val parentRefNumber: String,
            externalData: String? = null,
            accountType: AccountType?,
            applicationKey: String,
            dateTime: DateTime
    ) : GatewayTransactionData(
            transactionTotal = transactionTotal,
            merchant = merchant,
            establishment = establishment,
            ticketNumber = ticketNumber,
            terminalId = terminalId,
            refNumber = refNumber,
            additionalCardData = additionalCardData,
            fallbackEnabled = fallbackEnabled,
            externalData = externalData,
            accountType = accountType,
            applicationKey = applicationKey,
            dateTime = dateTime
    )

    /**
     * The base arguments appear in a different order than in the other subclasses, but they bind
     * by name, so refNumber and ticketNumber still reach their matching fields. Cancel has the
     * same fields as Refund, so only the class type tells the two apart.
     */
    class Cancel(transactionTotal: TransactionTotal,
                 merchant: GwMerchant,
                 establishment: GwEstablishment,
                 ticketNumber: String,
                 terminalId: String,
                 refNumber: String,
                 additionalCardData: AdditionalCardData,
                 fallbackEnabled: Boolean = false,
                 val parentRefNumber: String,
                 externalData: String? = null,
                 accountType: AccountType?,
                 applicationKey: String,
                 dateTime: DateTime) : GatewayTransactionData(
            transactionTotal = transactionTotal,
            merchant = merchant,
            establishment = establishment,
            refNumber = refNumber,
            terminalId = terminalId,
            ticketNumber = ticketNumber,
            additionalCardData = additionalCardData,
            fallbackEnabled = fallbackEnabled,
            externalData = externalData,
            accountType = accountType,
            applicationKey = applicationKey,
            dateTime = dateTime
    )

}
