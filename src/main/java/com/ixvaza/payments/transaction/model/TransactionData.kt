/*
 * Holds one transaction type as an immutable value compared by content.
 */
package com.ixvaza.payments.transaction.model

import com.ixvaza.cps.model.model.transaction.TransactionType

data class TransactionData(val type: TransactionType)
