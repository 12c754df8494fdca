package com.ixvaza.featureSocialTip.api.model

/**
 * The tip settings the server answers for a sale: whether tips are on, the suggested percentages
 * (with their amounts) and the largest tip allowed, as an amount and as a percentage.
 */
data class TipTransaction(
    val enable: Boolean,
    val percentages: List<PercentageTip>,
    val maxAmount: Double,
    val maxPercentage: Int
)
