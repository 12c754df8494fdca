package com.ixvaza.featureSocialTip.api.model

/**
 * One tax of the sale as the server answers it: its name and amount.
 */
data class TaxTransactionDetail(val name: String, val amount: Double)
