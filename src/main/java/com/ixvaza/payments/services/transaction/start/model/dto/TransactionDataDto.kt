/*
 * Bundles a transaction's time zone, money amount and optional confirmation, cancellation and sale
 * details into one Java-serializable value.
 */
package com.ixvaza.payments.services.transaction.start.model.dto

import com.ixvaza.payments.services.transaction.start.model.CancelData
import com.ixvaza.payments.services.transaction.start.model.Confirmation
import com.ixvaza.payments.services.transaction.start.model.SaleData
import java.io.Serializable

/**
 * Java serialization fails at runtime if a non-null confirmation, cancelData or saleData object is
 * not itself serializable.
 */
data class TransactionDataDto(
    val timeZone: String,
    val moneyAmount: Double,
    val confirmation: Confirmation?,
    val cancelData: CancelData?,
    val saleData: SaleData?
) : Serializable
