package com.ixvaza.featureSocialTip.api.model

/**
 * The server's summary of a sale for the tip screen: the tip settings and, when there are, the taxes.
 */
data class TransactionSummary(val tip: TipTransaction, val tax: TaxTransaction?)
