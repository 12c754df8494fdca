package com.ixvaza.featureVoucherConfig.model

/**
 * The body of the request that saves the chosen receipt type: its code.
 */
data class SelectedVoucherType(val code: String)
